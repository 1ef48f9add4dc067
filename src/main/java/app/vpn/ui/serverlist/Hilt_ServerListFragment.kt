package app.vpn.ui.serverlist

import androidx.viewbinding.ViewBinding

import app.vpn.core.base.BaseViewModel
import app.vpn.core.base.HiltFragment

import dagger.hilt.internal.UnsafeCasts

/**
 * What Hilt would generate for [ServerListFragment]; the work common to every such fragment is in [HiltFragment].
 */
abstract class Hilt_ServerListFragment<B : ViewBinding, VM : BaseViewModel> : HiltFragment<B, VM>() {
    override fun inject(component: Any) {
        (component as ServerListFragment_GeneratedInjector).injectServerListFragment(UnsafeCasts.unsafeCast(this))
    }
}
