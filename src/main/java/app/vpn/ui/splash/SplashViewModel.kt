package app.vpn.ui.splash

import app.vpn.core.base.BaseViewModel

/**
 * Adds no members of its own; the splash screen keeps no state beyond its view.
 */
class SplashViewModel : BaseViewModel()
