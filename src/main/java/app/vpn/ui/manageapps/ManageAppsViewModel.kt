/*
 * Builds the list of installed apps on the IO dispatcher and publishes it through LiveData. An app
 * is kept only if it has a launcher activity and the INTERNET permission, and the app's own
 * package is left out. Regular apps come first, sorted by label. Packages listed in
 * SOCIAL_MEDIA_APPS follow, in that constant's order.
 */
package app.vpn.ui.manageapps

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.vpn.core.base.BaseViewModel
import app.vpn.data.local.Constants.SOCIAL_MEDIA_APPS

class ManageAppsViewModel(application: Application) : BaseViewModel() {
    private val _appsList = MutableLiveData<List<ApplicationInfo>>()
    val appsList: LiveData<List<ApplicationInfo>> = _appsList

    private val packageManager: PackageManager = application.packageManager

    /**
     * Package queries and loadLabel run off the main thread, which is why the result is sent with
     * postValue. The function returns the launched Job.
     */
    fun getApplicationList() = viewModelScope.launch(Dispatchers.IO) {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val resolveInfoList =
            packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)

        // The list has one entry per launcher activity, so a package with several launchers
        // appears more than once until duplicates are removed.
        val apps = resolveInfoList.mapNotNull { it.activityInfo?.packageName }.distinct()

        // The app's own package is removed by its literal name.
        val appsWithInternetPermission = apps
            .filter { it != "io.deveem.vpn" }
            .filter {
                packageManager.checkPermission(
                    Manifest.permission.INTERNET,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }
            .mapNotNull {
                try {
                    // A package removed between the query and this lookup throws
                    // NameNotFoundException. mapNotNull then drops it.
                    packageManager.getApplicationInfo(it, 0)
                } catch (_: PackageManager.NameNotFoundException) {
                    null
                }
            }

        // partition keeps each group in its input order before sorting.
        val (specialApps, regularApps) = appsWithInternetPermission.partition { app ->
            SOCIAL_MEDIA_APPS.contains(app.packageName)
        }
        // These follow the order in SOCIAL_MEDIA_APPS, not their labels.
        val sortedSpecialApps = specialApps.sortedBy { SOCIAL_MEDIA_APPS.indexOf(it.packageName) }
        // String ordering is case-sensitive, so a label "Zoom" sorts before "app".
        val sortedRegularApps = regularApps.sortedBy { it.loadLabel(packageManager).toString() }
        // Regular apps come first. For example, [Maps, Notes] + [two social apps] shows the social
        // apps last.
        _appsList.postValue(sortedRegularApps + sortedSpecialApps)
    }
}
