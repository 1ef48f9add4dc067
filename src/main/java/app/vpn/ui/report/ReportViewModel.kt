package app.vpn.ui.report

import base.BaseViewModel

class ReportViewModel : BaseViewModel() {

}
