package app.vpn

import android.app.Application

import app.vpn.di.AppModule

import com.google.firebase.FirebaseApp

import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

import timber.log.Timber

/**
 * The application, wired as @HiltAndroidApp would wire it: it holds the singleton component
 * (built on first use from [AppModule] and this application's context), through which Hilt's
 * activity, fragment and service managers build their components.
 */
class App : Application(), GeneratedComponentManagerHolder {
    private val componentManager = ApplicationComponentManager {
        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`(AppModule(), ApplicationContextModule(this))
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as App_GeneratedInjector).injectApp(this)
        super.onCreate()
        // The manifest's FirebaseInitProvider does not run under Robolectric; a second call for the
        // same process would throw.
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this)
        // Timber's forest is process-wide, so a new App (one per Robolectric test) plants no twin.
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
    }
}
