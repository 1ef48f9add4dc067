package app.vpn.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout

import app.vpn.data.local.SharedPreferences
import app.vpn.databinding.ActivityMainBinding

import dagger.hilt.android.AndroidEntryPoint

import io.deveem.vpn.R

import java.util.Locale


/**
 * The single activity: a DrawerLayout whose FrameLayout holds the NavHostFragment
 * (R.id.nav_host_fragment, graph R.xml.nav_graph) that every screen navigates through.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Applies the language the language dialogs store ("AppLanguage"), so a recreated activity
     * comes up in it. Injection has not run yet here, so the preferences are read directly.
     */
    override fun attachBaseContext(newBase: Context) {
        val language = SharedPreferences(newBase.getSharedPreferences("VPN", Context.MODE_PRIVATE)).appLanguage
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(Locale.forLanguageTag(language))
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_main, null) as DrawerLayout
        setContentView(ActivityMainBinding(root, root.findViewById<FrameLayout>(R.id.layoutNavHost)).root)
    }
}
