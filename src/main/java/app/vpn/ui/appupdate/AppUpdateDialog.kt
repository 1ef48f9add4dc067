package app.vpn.ui.appupdate

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.vpn.domain.model.Release
import io.deveem.vpn.R

/**
 * Tells of a newer [release]: its version and description (Russian for "ru", else English).
 * Update opens the app's store page; Later dismisses. A forced release has no Later and cannot be
 * cancelled.
 */
class AppUpdateDialog(
    context: Context,
    private val release: Release,
    private val languageCode: String,
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_app_update)
        setCancelable(!release.force)

        findViewById<TextView>(R.id.tvUpdateVersion).text =
            context.getString(R.string.app_update_version, release.versionName)
        findViewById<TextView>(R.id.tvUpdateDescription).text =
            if (languageCode == "ru") release.descriptionRu else release.descriptionEn

        findViewById<TextView>(R.id.btnUpdate).setOnClickListener {
            openStorePage()
            if (!release.force) dismiss()
        }
        findViewById<TextView>(R.id.btnLater).apply {
            visibility = if (release.force) View.GONE else View.VISIBLE
            setOnClickListener { dismiss() }
        }
    }

    /** The Play Store app's page for this app, or the web page when no store app is installed. */
    private fun openStorePage() {
        val packageName = context.packageName
        try {
            startStore("market://details?id=$packageName")
        } catch (e: ActivityNotFoundException) {
            startStore("https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    private fun startStore(url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
