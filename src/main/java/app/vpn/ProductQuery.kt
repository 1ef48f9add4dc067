package app.vpn

import androidx.fragment.app.Fragment

/**
 * What SubscriptionManager holds of the paywall on screen: the fragment itself ([outer], which
 * SubscriptionResponseListener takes back as the PaywallFragment) and what to run on the main
 * thread once the subscription products have been queried.
 */
class ProductQuery(val outer: Fragment, val onProductsQueried: () -> Unit)
