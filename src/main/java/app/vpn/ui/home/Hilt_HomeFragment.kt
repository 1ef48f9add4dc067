package app.vpn.ui.home

import androidx.viewbinding.ViewBinding

import app.vpn.core.base.BaseViewModel
import app.vpn.core.base.HiltFragment

import dagger.hilt.internal.UnsafeCasts

/**
 * What Hilt would generate for [HomeFragment]; the work common to every such fragment is in [HiltFragment].
 */
abstract class Hilt_HomeFragment<B : ViewBinding, VM : BaseViewModel> : HiltFragment<B, VM>() {
    override fun inject(component: Any) {
        (component as HomeFragment_GeneratedInjector).injectHomeFragment(UnsafeCasts.unsafeCast(this))
    }
}
