/*
 * Builds a SubscriptionManager for dependency injection. get pulls a Context, CoroutineScope,
 * SharedPreferences and AnalyticsFirebase from their providers and passes them, with the module,
 * to the static provideSubscriptionManager. That method reads the product id from a string
 * resource and passes a callback that writes each reported subscription status into
 * SharedPreferences.
 */
package app.vpn.di

import android.content.Context

import androidx.core.content.ContextCompat

import app.vpn.data.local.SharedPreferences
import app.vpn.services.AnalyticsFirebase
import app.vpn.services.SubscriptionManager

import dagger.internal.Provider

import io.deveem.vpn.R

import kotlinx.coroutines.CoroutineScope

class AppModule_ProvideSubscriptionManagerFactory(
    val module: AppModule,
    val contextProvider: javax.inject.Provider<Context>,
    val coroutineScopeProvider: javax.inject.Provider<CoroutineScope>,
    val sharedPreferencesProvider: javax.inject.Provider<SharedPreferences>,
    val analyticsFirebaseProvider: javax.inject.Provider<AnalyticsFirebase>
) : Provider<SubscriptionManager> {

    /**
     * Each call invokes every provider's get once, so whether repeated calls share instances
     * depends on how those providers are scoped.
     */
    override fun get(): SubscriptionManager {
        val context = contextProvider.get()
        val scope = coroutineScopeProvider.get()
        val sharedPrefs = sharedPreferencesProvider.get()
        val analytics = analyticsFirebaseProvider.get()
        
        return Companion.provideSubscriptionManager(
            module, context, scope, sharedPrefs, analytics
        )
    }

    companion object {
        @JvmStatic
        fun provideSubscriptionManager(
            module: AppModule,
            context: Context,
            coroutineScope: CoroutineScope,
            sharedPreferences: SharedPreferences,
            analyticsFirebase: AnalyticsFirebase
        ): SubscriptionManager {
            // The id is resolved through the context's resources, so it follows the current
            // configuration.
            val productId = ContextCompat.getString(context, R.string.subscription_product_id)
            
            // The callback stores each reported subscription status into premiumPurchased; the same
            // SharedPreferences instance is also passed directly.
            return SubscriptionManager(
                context,
                productId,
                { isSubscribed -> sharedPreferences.premiumPurchased = isSubscribed },
                coroutineScope,
                analyticsFirebase,
                sharedPreferences
            )
        }
    }
}
