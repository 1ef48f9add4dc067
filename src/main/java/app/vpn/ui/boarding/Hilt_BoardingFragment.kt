package app.vpn.ui.boarding

import androidx.viewbinding.ViewBinding

import app.vpn.core.base.BaseViewModel
import app.vpn.core.base.HiltFragment

import dagger.hilt.internal.UnsafeCasts

/**
 * What Hilt would generate for [BoardingFragment]; the work common to every such fragment is in [HiltFragment].
 */
abstract class Hilt_BoardingFragment<B : ViewBinding, VM : BaseViewModel> : HiltFragment<B, VM>() {
    override fun inject(component: Any) {
        (component as BoardingFragment_GeneratedInjector).injectBoardingFragment(UnsafeCasts.unsafeCast(this))
    }
}
