package app.vpn.start

import android.Manifest
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.vpn.ui.MainActivity
import io.deveem.vpn.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowVpnService
import java.io.File
import java.time.Duration

/**
 * Starts the app the way a user does, with Robolectric as the Android host: boots the app from its
 * manifest, launches MainActivity, then performs the steps given in -Dstart.steps (space-separated:
 * `tap:<view id name>[#n]` taps the n-th visible view with that id, in a dialog first; `back`;
 * `wait:<seconds>`). After each step it idles the main looper for -Dstart.idle seconds (default 3;
 * none after the launch, so the splash shows), prints the current destination and the texts on screen, and
 * writes a PNG of the window into -Dstart.out (default "shots").
 * -Dstart.prefs=Key=value,... seeds the "VPN" preferences first (true/false, numbers, else text), e.g.
 * FirstLaunch=false for a later launch; PremiumPurchased is left out (billing decides it). A run-time permission the
 * app requests is granted. -Dstart.apps=package,... installs launcher apps with the
 * INTERNET permission (the per-app VPN list shows them). Activities the app starts (share chooser,
 * links, system settings) are printed, and so are the app's log lines whose tags -Dstart.logs names
 * (e.g. AdmobManager,AdMobStandIn for the interstitial path). This is a runner, not a test: `mvn test`
 * does not run it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    private val out = File(System.getProperty("start.out") ?: "shots")
    private val idleSeconds = (System.getProperty("start.idle") ?: "3").toLong()
    private val logTags = System.getProperty("start.logs").orEmpty().split(",").filter { it.isNotBlank() }.toSet()
    private var logsShown = 0
    private var answeredRequest: Any? = null

    @Test
    fun start() {
        seedPreferences(System.getProperty("start.prefs").orEmpty())
        System.getProperty("start.apps").orEmpty().split(",").filter { it.isNotBlank() }.forEach(::installApp)
        // the user has already given the app the system's VPN consent
        ShadowVpnService.setPrepareResult(null)
        out.mkdirs()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val steps = System.getProperty("start.steps").orEmpty().split(" ").filter { it.isNotBlank() }
            (listOf("launch") + steps).forEachIndexed { index, step ->
                scenario.onActivity { activity -> perform(activity, step) }
                // the launch is reported before any time passes, so the splash shows
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(if (step == "launch") 0 else idleSeconds))
                // work on background threads (app lists, filters) posts its results back
                repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
                scenario.onActivity { activity -> report(activity, index, step) }
            }
        }
    }

    private fun seedPreferences(spec: String) {
        val editor = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("VPN", Context.MODE_PRIVATE).edit()
        spec.split(",").filter { it.contains("=") }.forEach { pair ->
            val (key, value) = pair.split("=", limit = 2)
            when {
                // the purchase state is what billing reports, never a start-time setting
                key == "PremiumPurchased" -> println("start.prefs: PremiumPurchased left out: billing decides it")
                value == "true" || value == "false" -> editor.putBoolean(key, value.toBoolean())
                value.toLongOrNull() != null -> editor.putLong(key, value.toLong())
                else -> editor.putString(key, value)
            }
        }
        editor.commit()
    }

    private fun installApp(packageName: String) {
        val packageManager = shadowOf(ApplicationProvider.getApplicationContext<Context>().packageManager)
        packageManager.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = packageName.substringAfterLast('.') }
            requestedPermissions = arrayOf(Manifest.permission.INTERNET)
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
        })
        val component = ComponentName(packageName, "$packageName.Main")
        packageManager.addActivityIfNotPresent(component)
        packageManager.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private fun perform(activity: MainActivity, step: String) {
        when {
            step == "launch" -> Unit
            step == "back" -> activity.onBackPressedDispatcher.onBackPressed()
            step.startsWith("wait:") -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(step.substringAfter(":").toLong()))
            step.startsWith("tap:") -> {
                val name = step.substringAfter(":").substringBefore("#")
                val nth = step.substringAfter("#", "0").toInt()
                val id = activity.resources.getIdentifier(name, "id", activity.packageName)
                val roots = listOfNotNull(showingDialog()?.window?.decorView, activity.window.decorView)
                val view = roots.map { root -> collect(root).filter { it.id == id && it.isShown } }.firstOrNull { it.isNotEmpty() }?.getOrNull(nth)
                    ?: error("no visible view '$name' #$nth")
                // a person's taps are at least half a second apart (Home ignores closer ones, by the wall clock)
                Thread.sleep(500)
                view.performClick()
                answerPermissionRequest(activity)
            }
            else -> error("unknown step '$step'")
        }
    }

    /** The user grants a run-time permission the app asks for, as with the VPN consent. */
    private fun answerPermissionRequest(activity: MainActivity) {
        val request = shadowOf(activity).lastRequestedPermission?.takeIf { it !== answeredRequest } ?: return
        answeredRequest = request
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        println("granted: ${request.requestedPermissions.joinToString()}")
    }

    private fun report(activity: MainActivity, index: Int, step: String) {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val destination = host.navController.currentDestination?.id?.let { activity.resources.getResourceEntryName(it) }
        val dialog = showingDialog()
        val texts = listOfNotNull(activity.window.decorView, dialog?.window?.decorView).flatMap { root ->
            collect(root).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString().replace("\n", " ") }
        }
        val file = File(out, "%02d-%s.png".format(index, step.replace(Regex("[^A-Za-z0-9]+"), "_")))
        file.outputStream().use { screenshot(activity, dialog).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[$index] $step -> destination: $destination${if (dialog != null) " (dialog open)" else ""}")
        println("    texts: ${texts.joinToString(" | ")}")
        println("    screen: ${file.path}")
        generateSequence { shadowOf(activity.application).nextStartedActivity }.forEach { intent ->
            val chooserTarget = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
            println("    started: ${intent.action} ${intent.dataString.orEmpty()} ${(chooserTarget ?: intent).getStringExtra(Intent.EXTRA_TEXT).orEmpty()}".trimEnd())
        }
        val logs = ShadowLog.getLogs()
        logs.drop(logsShown).filter { it.tag in logTags }.forEach { println("    log: ${it.tag}: ${it.msg}") }
        logsShown = logs.size
    }

    private fun showingDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    private fun collect(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { collect(view.getChildAt(it)) } else emptyList()

    /** The activity's window, with a showing dialog drawn on top of it (dimmed behind), centred. */
    private fun screenshot(activity: MainActivity, dialog: Dialog?): Bitmap {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        val dialogView = dialog?.window?.decorView ?: return bitmap
        canvas.drawColor(Color.argb(120, 0, 0, 0))
        if (dialogView.width == 0) {
            dialogView.measure(View.MeasureSpec.makeMeasureSpec(decor.width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(decor.height, View.MeasureSpec.AT_MOST))
            dialogView.layout(0, 0, dialogView.measuredWidth, dialogView.measuredHeight)
        }
        canvas.translate((decor.width - dialogView.width) / 2f, (decor.height - dialogView.height) / 2f)
        dialogView.draw(canvas)
        return bitmap
    }
}
