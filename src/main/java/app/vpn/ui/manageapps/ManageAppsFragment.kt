/*
 * Lists launchable apps through a PackageAdapter that shares the injected preferences store. The
 * binding is built by hand, and each required view is checked. initView attaches the adapter and
 * asks the view model to load apps. initSubscribers swaps the loading container for the list when
 * results arrive. Whenever the screen pauses, onPause copies the allowed-apps set to the per-app
 * proxy key.
 */
package app.vpn.ui.manageapps

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.vpn.data.local.SharedPreferences
import app.vpn.databinding.FragmentManageAppsBinding
import dagger.hilt.android.AndroidEntryPoint
import io.deveem.vpn.R
import javax.inject.Inject

@AndroidEntryPoint
class ManageAppsFragment :
    Hilt_ManageAppsFragment<FragmentManageAppsBinding, ManageAppsViewModel>() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override val viewModel: ManageAppsViewModel by viewModels()

    /**
     * Lazy creation delays requireContext() and the injected sharedPreferences until first use. By
     * then the fragment is attached and injected, so neither is read too early.
     */
    private val packageAdapter: PackageAdapter by lazy { createPackageAdapter() }

    private fun createPackageAdapter(): PackageAdapter {
        return PackageAdapter(requireContext(), sharedPreferences)
    }

    override fun inflateViewBinding(): FragmentManageAppsBinding {
        val view = layoutInflater.inflate(R.layout.fragment_manage_apps, null, false)
        // Each lookup throws with the missing ID's resource name. tvTitle is checked but not
        // stored in the binding, so code can reach it only through the root view.
        val ibtnBack = ViewBindings.findChildViewById<ImageView>(view, R.id.ibtnBack)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ibtnBack)
            )
        val loadingContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.loading_container)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.loading_container)
            )
        val rvAppList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_app_list)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rv_app_list)
            )
        ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle)
            )
        // The cast requires the layout root to be a ConstraintLayout.
        return FragmentManageAppsBinding(view as ConstraintLayout, ibtnBack, loadingContainer, rvAppList)
    }

    override fun initListeners() {
        binding.ibtnBack.setOnClickListener { navigateBack() }
    }

    override fun initSubscribers() {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. When
        // the view is recreated, LiveData redelivers the last list straight away.
        viewModel.appsList.observe(viewLifecycleOwner) { apps ->
            packageAdapter.submitList(apps)
            // The spinner is hidden on every emission, even an empty list. In that case the user
            // sees an empty RecyclerView instead of the loading state.
            binding.loadingContainer.visibility = View.GONE
            binding.rvAppList.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        binding.rvAppList.adapter = packageAdapter
        // Each call starts a fresh background query. Its result replaces the whole adapter list
        // through submitList.
        viewModel.getApplicationList()
    }

    override fun onPause() {
        super.onPause()
        // Copies the allowed-apps list into the per-app proxy set under this key every time the
        // screen pauses. The set therefore matches the selection as it was when the screen last
        // left the foreground.
        sharedPreferences.encodeSettings(
            "pref_per_app_proxy_set",
            sharedPreferences.loadAllowedApps().toMutableSet()
        )
    }
}
