package app.vpn.ui.paywall

import androidx.viewbinding.ViewBinding

import app.vpn.core.base.BaseViewModel
import app.vpn.core.base.HiltFragment

import dagger.hilt.internal.UnsafeCasts

/**
 * What Hilt would generate for [PaywallFragment]; the work common to every such fragment is in [HiltFragment].
 */
abstract class Hilt_PaywallFragment<B : ViewBinding, VM : BaseViewModel> : HiltFragment<B, VM>() {
    override fun inject(component: Any) {
        (component as PaywallFragment_GeneratedInjector).injectPaywallFragment(UnsafeCasts.unsafeCast(this))
    }
}
