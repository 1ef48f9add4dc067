package app.vpn.ui.home.dialogchangelanguage

import app.vpn.core.base.HiltDialogFragment

import dagger.hilt.internal.UnsafeCasts

/**
 * What Hilt would generate for [ChangeLanguageDialogFragment]; the common work is in [HiltDialogFragment].
 */
abstract class Hilt_ChangeLanguageDialogFragment : HiltDialogFragment() {
    override fun inject(component: Any) {
        (component as ChangeLanguageDialogFragment_GeneratedInjector).injectChangeLanguageDialogFragment(UnsafeCasts.unsafeCast(this))
    }
}
