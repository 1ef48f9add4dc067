package app.vpn.ui.paywall

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.vpn.ProductQuery
import app.vpn.core.extentions.toast
import app.vpn.data.local.SharedPreferences
import app.vpn.databinding.FragmentPaywallBinding
import app.vpn.services.AnalyticsFirebase
import app.vpn.services.SubscriptionManager
import app.vpn.services.SubscriptionResponseListener
import app.vpn.ui.MainViewModel
import app.vpn.ui.home.HomeViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import com.android.billingclient.api.QueryPurchasesParams
import dagger.hilt.android.AndroidEntryPoint
import io.deveem.vpn.R
import javax.inject.Inject
import timber.log.Timber

/**
 * Shows the weekly and monthly plans of the products SubscriptionManager queried (the free-trial
 * switch picks each plan's trial offer), launches the billing flow for the chosen plan, re-queries
 * purchases on Restore and leaves for home on Close. While shown it is the manager's listener, so
 * products that arrive later are shown and a confirmed purchase calls [openMainFragment].
 */
@AndroidEntryPoint
class PaywallFragment : Hilt_PaywallFragment<FragmentPaywallBinding, HomeViewModel>() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    @Inject
    lateinit var analyticsFirebase: AnalyticsFirebase

    override val viewModel: HomeViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    /** Who opened the paywall ("boarding", "home", "serverList") and the premium server picked, if any. */
    private val args by lazy { PaywallFragmentArgs.fromBundle(arguments ?: Bundle()) }

    /** The billing period of the chosen plan's recurring phase. */
    private var selectedPeriod = WEEKLY

    override fun inflateViewBinding(): FragmentPaywallBinding {
        return FragmentPaywallBinding.inflate(layoutInflater)
    }

    override fun initView() {
        subscriptionManager.listener = ProductQuery(this) { if (view != null) showProducts() }
        showProducts()
    }

    override fun initListeners() {
        binding.run {
            ibtnClose.setOnClickListener { openMainFragment() }
            mcvWeeklySubscription.setOnClickListener { selectPlan(WEEKLY) }
            mcvMonthlySubscription.setOnClickListener { selectPlan(MONTHLY) }
            mcvFreeTrialSwitch.setOnClickListener { switchFreeTrial.toggle() }
            switchFreeTrial.setOnCheckedChangeListener { _, _ -> showProducts() }
            btnSubscribe.setOnClickListener { subscribe() }
            tvRestore.setOnClickListener { restore() }
        }
    }

    override fun onDestroyView() {
        if (subscriptionManager.listener?.outer === this) subscriptionManager.listener = null
        super.onDestroyView()
    }

    /**
     * Leaves the paywall for home (the action clears the back stack). After a purchase made for a
     * premium server (serverKey), that server becomes the active one and "paywallServerRequest"
     * tells home, which stops a running VPN so that the new server gets a fresh start.
     */
    fun openMainFragment() {
        if (!isAdded) return
        val serverKey = args.serverKey
        if (serverKey != null && sharedPreferences.premiumPurchased) {
            mainViewModel.servers.value?.firstOrNull { it.id == serverKey }?.let { mainViewModel.selectServer(it) }
            setFragmentResult("paywallServerRequest", Bundle().apply { putString("paywallServerBundle", serverKey) })
        }
        navigateSafe(PaywallFragmentDirections.actionPaywallFragmentToHomeFragment())
    }

    private fun selectPlan(period: String) {
        selectedPeriod = period
        showProducts()
    }

    private fun showProducts() = with(binding) {
        val freeTrial = switchFreeTrial.isChecked
        showPlan(findOffer(WEEKLY, freeTrial)?.second, tvWeeklyPrice, tvWeeklyFreeTrial, tvWeeklyPriceWithFreeTrial,
            R.string.paywall_price_per_week)
        showPlan(findOffer(MONTHLY, freeTrial)?.second, tvMonthlyPrice, tvMonthlyFreeTrial, tvMonthlyPriceWithFreeTrial,
            R.string.paywall_price_per_month)
        ivCheckWeeklyState.setImageResource(checkIcon(selectedPeriod == WEEKLY))
        ivCheckMonthlyState.setImageResource(checkIcon(selectedPeriod == MONTHLY))
    }

    private fun checkIcon(selected: Boolean): Int {
        return if (selected) R.drawable.ic_radio_button_active else R.drawable.ic_radio_button_disactive
    }

    /**
     * Fills one plan card: the recurring price, or with a trial offer the trial length and the
     * price after it; without an offer the placeholder price.
     */
    private fun showPlan(
        offer: SubscriptionOfferDetails?, tvPrice: TextView, tvFreeTrial: TextView,
        tvPriceWithFreeTrial: TextView, priceFormat: Int,
    ) {
        val phases = offer?.pricingPhases?.pricingPhaseList.orEmpty()
        val trialPhase = phases.firstOrNull { it.priceAmountMicros == 0L }
        val price = phases.lastOrNull()?.let { getString(priceFormat, it.formattedPrice) }
            ?: getString(R.string.paywall_price_unavailable)
        tvPrice.text = price
        tvPriceWithFreeTrial.text = getString(R.string.paywall_then_price, price)
        tvFreeTrial.text = trialPhase?.let { getString(R.string.paywall_free_trial_days, periodDays(it.billingPeriod)) }
        tvPrice.visibility = if (trialPhase == null) View.VISIBLE else View.GONE
        tvFreeTrial.visibility = if (trialPhase != null) View.VISIBLE else View.GONE
        tvPriceWithFreeTrial.visibility = tvFreeTrial.visibility
    }

    /**
     * The queried offer whose recurring (last) pricing phase bills every [period]: one with a
     * free-trial phase when [freeTrial] is set, else one without; failing that, any such offer.
     */
    private fun findOffer(period: String, freeTrial: Boolean): Pair<ProductDetails, SubscriptionOfferDetails>? {
        val offers = subscriptionManager.productDetailList.flatMap { product ->
            product.subscriptionOfferDetails.orEmpty().map { product to it }
        }.filter { (_, offer) -> offer.pricingPhases.pricingPhaseList.lastOrNull()?.billingPeriod == period }
        return offers.firstOrNull { (_, offer) ->
            offer.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L } == freeTrial
        } ?: offers.firstOrNull()
    }

    private fun subscribe() {
        val (product, offer) = findOffer(selectedPeriod, binding.switchFreeTrial.isChecked) ?: run {
            analyticsFirebase.subscribeFailure("No subscription products to buy")
            toast(getString(R.string.paywall_subscribe_failed))
            return
        }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(product)
                        .setOfferToken(offer.offerToken)
                        .build()
                )
            ).build()
        // The outcome of a launched flow arrives in SubscriptionResponseListener.onPurchasesUpdated.
        val result = subscriptionManager.billingClient.launchBillingFlow(requireActivity(), params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.tag("PaywallFragment").e("launchBillingFlow: ${SubscriptionManager.getPurchaseFailedError(result)}")
            toast(getString(R.string.paywall_subscribe_failed))
        }
    }

    /** Asks billing again for the subscriptions owned; the listener stores what it finds. */
    private fun restore() {
        val billingClient = subscriptionManager.billingClient
        if (!billingClient.isReady) {
            toast(getString(R.string.paywall_restore_failed))
            return
        }
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        billingClient.queryPurchasesAsync(params, SubscriptionResponseListener(subscriptionManager))
    }

    companion object {
        const val WEEKLY = "P1W"
        const val MONTHLY = "P1M"

        /** Days in an ISO 8601 billing period such as "P3D" or "P1W" (months as 30 days). */
        fun periodDays(period: String): Int {
            val match = Regex("P(\\d+)([DWMY])").matchEntire(period) ?: return 0
            val unit = when (match.groupValues[2]) {
                "W" -> 7
                "M" -> 30
                "Y" -> 365
                else -> 1
            }
            return match.groupValues[1].toInt() * unit
        }
    }
}
