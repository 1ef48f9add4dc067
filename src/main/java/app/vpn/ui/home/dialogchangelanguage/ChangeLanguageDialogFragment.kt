/*
 * Shows a dialog for choosing between Russian and English, with a radio icon marking the language
 * currently stored in sharedPreferences. A tap marks the choice, stores the locale through
 * setLocale, dismisses the dialog and recreates the activity so its text is reloaded. The view
 * binding is created in onCreateDialog and released in onDestroyView.
 */
package app.vpn.ui.home.dialogchangelanguage

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout

import androidx.core.graphics.drawable.toDrawable

import app.vpn.data.local.SharedPreferences
import app.vpn.databinding.DialogChangeLanguageBinding

import dagger.hilt.android.AndroidEntryPoint

import io.deveem.vpn.R

import javax.inject.Inject

@AndroidEntryPoint
class ChangeLanguageDialogFragment : Hilt_ChangeLanguageDialogFragment() {
    private var _binding: DialogChangeLanguageBinding? = null

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * checkNotNull throws IllegalStateException if the binding is used before onCreateDialog or
     * after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogChangeLanguageBinding.inflate(layoutInflater)

        val dialog = Dialog(requireContext())
        dialog.setContentView(binding.root)

        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        val displayMetrics = resources.displayMetrics
        // The dialog takes 90% of the screen width, e.g. 1080 px gives 972 px.
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        dialog.window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)

        updateUILanguage(sharedPreferences.appLanguage)

        // The locale is stored before the activity is recreated, so the recreated activity can
        // start with the new language.
        binding.clRussianLanguage.setOnClickListener {
            updateUILanguage("ru")
            sharedPreferences.setLocale(requireContext(), "ru")
            dismiss()
            requireActivity().recreate()
        }

        binding.clEnglishLanguage.setOnClickListener {
            updateUILanguage("en")
            sharedPreferences.setLocale(requireContext(), "en")
            dismiss()
            requireActivity().recreate()
        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Any code other than "ru" or "en" leaves both icons as they are.
     */
    private fun updateUILanguage(languageCode: String) {
        when (languageCode) {
            "ru" -> {
                binding.ivServerStateRussian.setImageResource(R.drawable.ic_radio_button_active)
                binding.ivServerStateEnglish.setImageResource(R.drawable.ic_radio_button_disactive)
            }
            "en" -> {
                binding.ivServerStateEnglish.setImageResource(R.drawable.ic_radio_button_active)
                binding.ivServerStateRussian.setImageResource(R.drawable.ic_radio_button_disactive)
            }
        }
    }
}
