/*
 * Gives screens a shared lifecycle on top of a bottom-sheet fragment. onCreateView stores the
 * subclass binding. onViewCreated then fetches the activity's nav controller before calling
 * initView, initListeners and initSubscribers in that order, so all three may use binding and the
 * navigation helpers. navigate and navigateBack do nothing while no controller is set.
 * navigateSafe also checks the current destination and logs instead of navigating when the action
 * is unknown.
 */
package app.vpn.core.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavDirections
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.deveem.vpn.R

import timber.log.Timber

abstract class BaseFragment<Binding : ViewBinding, ViewModel : BaseViewModel> :
    BottomSheetDialogFragment() {

    var _binding: Binding? = null
    var _navController: NavHostController? = null

    abstract val viewModel: ViewModel
    /** Valid from onCreateView on; reading it before that throws. */
    val binding: Binding get() = _binding!!

    abstract fun inflateViewBinding(): Binding
    open fun initView() {}
    open fun initListeners() {}
    open fun initSubscribers() {}

    /**
     * Function to navigate using NavController
     */
    fun navigate(directions: NavDirections) {
        _navController?.navigate(directions)
    }

    /** Goes back one destination in the nav controller's stack. */
    fun navigateBack() {
        _navController?.navigateUp()
    }

    /**
     * Looks the action up on the current destination first; e.g. once an earlier call has moved to
     * destination B, a call with an action only A defines finds nothing on B, logs and returns.
     */
    fun navigateSafe(directions: NavDirections) {
        val currentDestination = _navController?.currentDestination
        if (currentDestination == null) {
            Timber.tag("Navigation").e("Current destination is null, cannot navigate")
            return
        }

        // Check if the action is valid for the current destination
        val action = currentDestination.getAction(directions.actionId)
        if (action == null) {
            Timber.tag("Navigation").e("Navigation action not found for ${directions.actionId} from $currentDestination")
            return
        }

        // Attempt navigation
        try {
            _navController?.navigate(directions)
        } catch (e: IllegalArgumentException) {
            Timber.tag("Navigation").e("Navigation failed: ${e.message}")
        }
    }



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // showsDialog resolves to the fragment's property, not the dialog's, since Dialog has
            // no such member.
            showsDialog = false

            setOnShowListener { dialog ->
                val bottomSheet = dialog as BottomSheetDialog

                // Hide default dim background
                bottomSheet.window?.setDimAmount(0f)

                // design_bottom_sheet is the Material sheet container; if it is not found, the
                // sheet keeps its default behavior.
                val sheetInternal = bottomSheet.findViewById<View>(R.id.design_bottom_sheet)
                sheetInternal?.let {
                    val behavior = BottomSheetBehavior.from(it)

                    // Force the bottom sheet to be fully expanded
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true // Skip the collapsed state when hiding
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = inflateViewBinding()
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Precondition: the host activity holds a NavHostFragment with id nav_host_fragment. The
        // controller is stored before the init hooks so they can navigate.
        val navHostFragment = activity?.supportFragmentManager
            ?.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        _navController = navHostFragment.navController as NavHostController

        if (isAdded && activity != null) {
            initView()

            initListeners()

            initSubscribers()
        }
    }

}
