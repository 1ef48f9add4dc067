/*
 * An empty view model for the boarding screens that adds nothing to BaseViewModel.
 */
package app.vpn.ui.boarding

import app.vpn.core.base.BaseViewModel

class BoardingViewModel : BaseViewModel(){ }
