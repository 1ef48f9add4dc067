package app.vpn.data

/**
 * The VPN's states as the screens show them. The tunnel reports Connecting -> Connected on start and
 * Stopping -> Stopped on stop; Idle is the state before anything was reported.
 */
enum class VpnState { Idle, Connecting, Connected, Stopping, Stopped }
