package app.vpn.data.local

import android.content.Context

/**
 * The app's local data source, a singleton the DI builds. Nothing reads from it yet, so it holds
 * only the application context it is built from.
 */
class LocalRepositoryImpl(val context: Context)
