package app.vpn.ui.splash

import androidx.viewbinding.ViewBinding

import app.vpn.core.base.BaseViewModel
import app.vpn.core.base.HiltFragment

import dagger.hilt.internal.UnsafeCasts

/**
 * What Hilt would generate for [SplashFragment]; the work common to every such fragment is in [HiltFragment].
 */
abstract class Hilt_SplashFragment<B : ViewBinding, VM : BaseViewModel> : HiltFragment<B, VM>() {
    override fun inject(component: Any) {
        (component as SplashFragment_GeneratedInjector).injectSplashFragment(UnsafeCasts.unsafeCast(this))
    }
}
