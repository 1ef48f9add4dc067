package app.vpn.ui.boarding

import s.g

/**
 * Adds no members of its own; all behaviour is inherited unchanged.
 */
class BoardingViewModel : g(){ }
