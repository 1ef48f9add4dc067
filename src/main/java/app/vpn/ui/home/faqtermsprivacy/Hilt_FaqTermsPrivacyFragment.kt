package app.vpn.ui.home.faqtermsprivacy

import androidx.viewbinding.ViewBinding

import app.vpn.core.base.BaseViewModel
import app.vpn.core.base.HiltFragment

import dagger.hilt.internal.UnsafeCasts

/**
 * What Hilt would generate for [FaqTermsPrivacyFragment]; the work common to every such fragment is in [HiltFragment].
 */
abstract class Hilt_FaqTermsPrivacyFragment<B : ViewBinding, VM : BaseViewModel> : HiltFragment<B, VM>() {
    override fun inject(component: Any) {
        (component as FaqTermsPrivacyFragment_GeneratedInjector).injectFaqTermsPrivacyFragment(UnsafeCasts.unsafeCast(this))
    }
}
