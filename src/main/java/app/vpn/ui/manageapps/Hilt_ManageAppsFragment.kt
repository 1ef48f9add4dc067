package app.vpn.ui.manageapps

import androidx.viewbinding.ViewBinding

import app.vpn.core.base.BaseViewModel
import app.vpn.core.base.HiltFragment

import dagger.hilt.internal.UnsafeCasts

/**
 * What Hilt would generate for [ManageAppsFragment]; the work common to every such fragment is in [HiltFragment].
 */
abstract class Hilt_ManageAppsFragment<B : ViewBinding, VM : BaseViewModel> : HiltFragment<B, VM>() {
    override fun inject(component: Any) {
        (component as ManageAppsFragment_GeneratedInjector).injectManageAppsFragment(UnsafeCasts.unsafeCast(this))
    }
}
