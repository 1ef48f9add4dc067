/*
 * Shows the language picker dialog. onCreateDialog inflates the layout by hand, checks the
 * required child views, builds the binding, sizes the window and fills a ChangeLanguageAdapter
 * with LanguageModel.getLanguages. A row tap calls onLanguageClick, which stores the chosen code
 * under "AppLanguage", restarts the activity, then dismisses.
 */
package app.vpn.ui.settings.dialogchangelanguage

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import app.vpn.databinding.DialogChangeLanguageBinding
import io.deveem.vpn.R
import javax.inject.Inject
import app.vpn.core.extentions.PreferenceHelper
import app.vpn.data.local.SharedPreferences
import app.vpn.domain.model.LanguageModel

@AndroidEntryPoint
class ChangeLanguageDialogFragment : Hilt_ChangeLanguageDialogFragment() {
    private var _binding: DialogChangeLanguageBinding? = null
    /**
     * Throws if read before onCreateDialog sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!


    @Inject
    lateinit var sharedPreferences : SharedPreferences

    /**
     * Lazy creation defers reading sharedPreferences until Hilt has injected it, which is before
     * onCreateDialog first touches the adapter.
     */
    private val languagesAdapter by lazy {
        ChangeLanguageAdapter(::onLanguageClick,sharedPreferences)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_change_language, null, false)
        val rvLanguage = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvLanguage)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvLanguage))
        // tvTitle is only checked for presence; the binding constructor keeps just the root and
        // rvLanguage.
        ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle))
        _binding = DialogChangeLanguageBinding(view as ConstraintLayout, rvLanguage)
        val dialog = Dialog(requireContext())
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog takes 90% of the screen width, so a 1080 px wide display gives (0.9 *
        // 1080).toInt() = 972 px.
        val width = resources.displayMetrics.widthPixels
        dialog.window?.setLayout((0.9 * width).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.rvLanguage.adapter = languagesAdapter
        languagesAdapter.addData(LanguageModel.getLanguages(requireContext()))
        return dialog
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun  onLanguageClick(languageModel: LanguageModel){
        // Read before the write so the check below can compare the previous language with the new
        // one.
        val oldLang = sharedPreferences.appLanguage
        PreferenceHelper.put(
            sharedPreferences.prefs,
            "AppLanguage",
            languageModel.languageCode
        )

        // Switching to or from "ar" finishes the activity and starts it again with its launching
        // intent; any other switch only recreates it.
        if (oldLang == "ar" || languageModel.languageCode == "ar") {
            val intent = requireActivity().intent
            requireActivity().finish()
            requireActivity().startActivity(intent)
        } else {
            requireActivity().recreate()
        }
        dismiss()
    }
}
