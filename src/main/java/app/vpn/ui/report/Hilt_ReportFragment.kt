package app.vpn.ui.report

import androidx.viewbinding.ViewBinding

import app.vpn.core.base.BaseViewModel
import app.vpn.core.base.HiltFragment

import dagger.hilt.internal.UnsafeCasts

/**
 * What Hilt would generate for [ReportFragment]; the work common to every such fragment is in [HiltFragment].
 */
abstract class Hilt_ReportFragment<B : ViewBinding, VM : BaseViewModel> : HiltFragment<B, VM>() {
    override fun inject(component: Any) {
        (component as ReportFragment_GeneratedInjector).injectReportFragment(UnsafeCasts.unsafeCast(this))
    }
}
