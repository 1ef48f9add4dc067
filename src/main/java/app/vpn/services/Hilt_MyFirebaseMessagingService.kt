package app.vpn.services

import com.google.firebase.messaging.FirebaseMessagingService

import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts

/**
 * What Hilt would generate for [MyFirebaseMessagingService]: the service component is built from
 * the application's and the service is injected in onCreate, before the service's own code runs.
 */
abstract class Hilt_MyFirebaseMessagingService : FirebaseMessagingService(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ServiceComponentManager(this) }
    private var injected = false

    override fun onCreate() {
        inject()
        super.onCreate()
    }

    override fun componentManager(): ServiceComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    protected fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as MyFirebaseMessagingService_GeneratedInjector)
                .injectMyFirebaseMessagingService(UnsafeCasts.unsafeCast(this))
        }
    }
}
