package app.vpn.ui.settings

import androidx.viewbinding.ViewBinding

import app.vpn.core.base.BaseViewModel
import app.vpn.core.base.HiltFragment

import dagger.hilt.internal.UnsafeCasts

/**
 * What Hilt would generate for [SettingsFragment]; the work common to every such fragment is in [HiltFragment].
 */
abstract class Hilt_SettingsFragment<B : ViewBinding, VM : BaseViewModel> : HiltFragment<B, VM>() {
    override fun inject(component: Any) {
        (component as SettingsFragment_GeneratedInjector).injectSettingsFragment(UnsafeCasts.unsafeCast(this))
    }
}
