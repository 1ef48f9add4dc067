/*
 * Receives Play Billing callbacks for a SubscriptionManager and turns them into acknowledgements,
 * status updates, analytics events and navigation. New purchases arrive in onPurchasesUpdated and
 * existing ones in onQueryPurchasesResponse. Both send qualifying purchases through
 * manager.handlePurchase, whose acknowledgement result returns to onAcknowledgePurchaseResponse.
 * Status becomes true only on that acknowledgement OK path, while the query path sets it false
 * directly.
 */
package app.vpn.services

import app.vpn.core.extentions.doWithDelay
import app.vpn.ui.paywall.PaywallFragment
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import io.deveem.vpn.R
import timber.log.Timber

class SubscriptionResponseListener (
    private val manager: SubscriptionManager
) :
    PurchasesResponseListener,
    PurchasesUpdatedListener,
    AcknowledgePurchaseResponseListener {
        /**
         * On OK, status becomes true and, if a listener is set, its outer is cast to
         * PaywallFragment and openMainFragment runs through doWithDelay with isSplash and 50L.
         */
        override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    manager.updateSubscribeStatus(true)
                    val listener = manager.listener
                    if (listener != null) {
                        val fragment = listener.outer as PaywallFragment
                        // True when the current navigation destination is paywallFragment.
                        val isSplash = fragment.findNavController().currentDestination?.id == R.id.paywallFragment
                        fragment.doWithDelay(isSplash, 50L) {
                            fragment.openMainFragment()
                        }
                    }

                }

                // Ignored here because cancellation is reported from onPurchasesUpdated.
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                }

                else -> manager.analyticsFirebase.subscribeFailure(SubscriptionManager.getPurchaseFailedError(billingResult))

            }
        }

        /**
         * Needs OK and a non-empty list; OK with a null or empty list falls to the last branch and
         * is reported as "UNKNOWN_ERROR" with the numeric OK code.
         */
        override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase?>?) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null && purchases.isNotEmpty()) {
                for(purchase in purchases) {
                    // Every element must be non-null; the success event follows the
                    // acknowledgement request and counts only PURCHASED items.
                    manager.handlePurchase(purchase!!)
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        manager.analyticsFirebase.subscribeSuccess()
                    }
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                manager.analyticsFirebase.subscribeCancel()
            } else {
                manager.analyticsFirebase.subscribeFailure(SubscriptionManager.getPurchaseFailedError(billingResult))
            }
        }

        /**
         * A non-OK response is dropped, leaving status unchanged and logging nothing.
         */
        override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchases.isNotEmpty()) {
                    for (purchase in purchases) {
                        // A purchased subscription with renewal turned off counts as inactive.
                        // Each such purchase sets status false at once, while true arrives later
                        // from the acknowledgement callback.
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                            purchase.isAutoRenewing
                        ) {
                            // Active subscription
                            manager.handlePurchase(purchase)
                            // The restore event is logged only while the stored premiumPurchased
                            // flag is false.
                            if (!manager.prefs.premiumPurchased)
                                manager.analyticsFirebase.subscribeRestoreSuccess()
                        } else {
                            Timber.tag(if (manager == null) "StartVPN" else "SubscriptionManager").
                                d("Subscription is not auto-renewing, likely canceled")
                            manager.updateSubscribeStatus(false)
                        }
                    }
                } else {
                    Timber.tag(if (manager == null) "StartVPN" else "SubscriptionManager")
                        .d("queryPurchases: No purchased products found")
                    // No subscriptions at all means not subscribed.
                    manager.updateSubscribeStatus(false)
                }
            }
        }
}
