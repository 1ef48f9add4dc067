/*
 * Wraps a Google Play BillingClient for a single subscription product. Construction builds the
 * client with a SubscriptionResponseListener and starts connecting. Once setup succeeds, a
 * coroutine fetches the product's details while existing subscription purchases are requested
 * separately. Results return through SubscriptionResponseListener, which calls handlePurchase to
 * acknowledge purchases and updateSubscribeStatus to report status. queryProducts fills
 * productDetailList and then notifies listener on the main thread, and analytics failures carry
 * text built by getPurchaseFailedError.
 */
package app.vpn.services

import android.content.Context
import app.vpn.ProductQuery
import app.vpn.data.local.SharedPreferences
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SubscriptionManager(
    context: Context,
    val productId: String,
    val updateSubscribeStatus: (isSubscribed: Boolean) -> Unit,
    val coroutineScope: CoroutineScope,
    val analyticsFirebase: AnalyticsFirebase,
    val prefs: SharedPreferences
) : BillingClientStateListener {

    val billingClient: BillingClient

    /**
     * Replaced as a whole, not appended to, each time product details arrive; it stays empty until
     * the first query returns a list.
     */
    var productDetailList: MutableList<ProductDetails> = mutableListOf()
    /**
     * When set, it is notified after products load, and the response listener uses it to navigate
     * after an acknowledgement succeeds.
     */
    var listener: ProductQuery? = null

    companion object {
        /**
         * Turns a response code into its constant name plus the debug message; any code not
         * listed, including OK and USER_CANCELED, becomes "UNKNOWN_ERROR" followed by the numeric
         * code.
         */
        fun getPurchaseFailedError(result: BillingResult): String = when(result.responseCode) {
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED ${result.debugMessage}"
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED ${result.debugMessage}"
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE ${result.debugMessage}"
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE ${result.debugMessage}"
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE ${result.debugMessage}"
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR ${result.debugMessage}"
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED ${result.debugMessage}"
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED ${result.debugMessage}"
            BillingClient.BillingResponseCode.NETWORK_ERROR -> "NETWORK_ERROR ${result.debugMessage}"
            else -> "UNKNOWN_ERROR ${result.responseCode} ${result.debugMessage}"
        }
    }

    /**
     * The client must exist before startConnection, and the connection result arrives later in
     * onBillingSetupFinished. Pending purchases can reach the listener, where handlePurchase
     * leaves them unacknowledged.
     */
    init {
        billingClient = BillingClient.newBuilder(context)
            .setListener(SubscriptionResponseListener(this))
            .enablePendingPurchases()
            .build()

        billingClient.startConnection(this)
    }

    /**
     * Requests details for productId alone, typed as SUBS.
     */
    private suspend fun queryProducts() {
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            ).build()

        // queryProductDetails is the billing KTX suspend extension, called here on the Main
        // dispatcher.
        val productDetailsResult = withContext(Dispatchers.Main) {
            billingClient.queryProductDetails(queryProductDetailsParams)
        }
        // A null list keeps the previous productDetailList and skips notifying the listener.
        productDetailsResult.productDetailsList?.let {
            productDetailList = it.toMutableList()
            withContext(Dispatchers.Main) { listener?.onProductsQueried?.invoke() }
        }
    }

    /**
     * Only PURCHASED items are acknowledged, and the result goes to onAcknowledgePurchaseResponse
     * on a new response listener; other states, such as PENDING, are only reported to analytics.
     */
    fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.acknowledgePurchase(
                acknowledgePurchaseParams,
                SubscriptionResponseListener(this)
            )
        } else
            analyticsFirebase.subscribeFailure("Purchase is already acknowledged or not in PURCHASED state")
    }

    /**
     * Reconnects at once on every disconnect, so a successful setup runs the product and purchase
     * queries again.
     */
    override fun onBillingServiceDisconnected() {
        billingClient.startConnection(this)
    }

    /**
     * On OK, the product query and the purchase query run independently, and either may finish
     * first.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            coroutineScope.launch {
                queryProducts()
            }
            if (!billingClient.isReady) {
                Timber.tag("SubscriptionManager").e("queryPurchases: BillingClientNotReady")
            } else {
                val params = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
                // Existing subscriptions come back in onQueryPurchasesResponse, which is how a
                // prior purchase is restored.
                billingClient.queryPurchasesAsync(
                    params,
                    SubscriptionResponseListener(this)
                )
            }
        } else {
            // A failed setup is only reported; nothing here retries it.
            analyticsFirebase.paywallInitFailure(getPurchaseFailedError(billingResult))
        }
    }
}
