package app.vpn.ui.serverlist

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import app.vpn.data.local.SharedPreferences
import app.vpn.databinding.FragmentServerListBinding
import app.vpn.domain.model.ShadowSocksServer
import app.vpn.ui.MainViewModel
import app.vpn.ui.home.HomeViewModel
import app.vpn.ui.paywall.PaywallFragmentArgs
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import io.deveem.vpn.R
import javax.inject.Inject

/**
 * Lists the servers MainViewModel holds, in a Free and a Premium tab. Picking a server makes it
 * the active one and reports "serverListRequest" (home stops a running VPN); a premium server
 * picked by a free user opens the paywall with its serverKey instead.
 */
@AndroidEntryPoint
class ServerListFragment : Hilt_ServerListFragment<FragmentServerListBinding, HomeViewModel>() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override val viewModel: HomeViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    private val serverAdapter by lazy {
        ServerAdapter({ mainViewModel.activeServer?.id }, sharedPreferences.appLanguage == "ru", ::onServerClicked)
    }

    override fun inflateViewBinding(): FragmentServerListBinding {
        return FragmentServerListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.rvServers.adapter = serverAdapter
        binding.tabLayout.run {
            addTab(newTab().setText(R.string.free))
            addTab(newTab().setText(R.string.premium))
            // The tab of the active server comes first into view.
            if (mainViewModel.activeServer?.premium == true) selectTab(getTabAt(PREMIUM_TAB))
        }
    }

    override fun initListeners() {
        binding.ibtnBack.setOnClickListener { navigateBack() }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showServers()
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun initSubscribers() {
        mainViewModel.servers.observe(viewLifecycleOwner) { showServers() }
    }

    /** Shows the servers of the selected tab, in their list order. */
    private fun showServers() {
        val premiumTab = binding.tabLayout.selectedTabPosition == PREMIUM_TAB
        serverAdapter.setServers(mainViewModel.servers.value.orEmpty().filter { it.premium == premiumTab })
    }

    private fun onServerClicked(server: ShadowSocksServer) {
        if (server.premium && !sharedPreferences.premiumPurchased) {
            navigateSafe(object : NavDirections {
                override val actionId: Int = R.id.action_serverListFragment_to_paywallFragment
                override val arguments: Bundle
                    get() = PaywallFragmentArgs("serverList", server.id).toBundle()
            })
        } else {
            mainViewModel.selectServer(server)
            setFragmentResult("serverListRequest", Bundle().apply { putString("serverListBundle", server.id) })
            navigateBack()
        }
    }

    companion object {
        const val PREMIUM_TAB = 1
    }
}
