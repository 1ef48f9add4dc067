/*
 * An empty view model that adds nothing to BaseViewModel.
 */
package app.vpn.ui.report

import app.vpn.core.base.BaseViewModel

class ReportViewModel : BaseViewModel() {

}
