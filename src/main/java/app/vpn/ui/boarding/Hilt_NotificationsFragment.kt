package app.vpn.ui.boarding

import androidx.viewbinding.ViewBinding

import app.vpn.core.base.BaseViewModel
import app.vpn.core.base.HiltFragment

import dagger.hilt.internal.UnsafeCasts

/**
 * What Hilt would generate for [NotificationsFragment]; the work common to every such fragment is in [HiltFragment].
 */
abstract class Hilt_NotificationsFragment<B : ViewBinding, VM : BaseViewModel> : HiltFragment<B, VM>() {
    override fun inject(component: Any) {
        (component as NotificationsFragment_GeneratedInjector).injectNotificationsFragment(UnsafeCasts.unsafeCast(this))
    }
}
