/*
 * Binds one language row per LanguageModel: it shows the name with its flag at the start and marks
 * the row whose code matches the saved app language. Clicks are passed back through the
 * onLanguageClick callback supplied by the dialog.
 */
package app.vpn.ui.settings.dialogchangelanguage

import android.view.View
import androidx.viewbinding.ViewBinding
import app.vpn.core.base.BaseAdapter
import app.vpn.data.local.SharedPreferences
import app.vpn.databinding.ItemLanguageBinding
import app.vpn.domain.model.LanguageModel
import io.deveem.vpn.R

class ChangeLanguageAdapter(
    private val onLanguageClick : (LanguageModel) -> Unit ,
    private val sharedPreferences : SharedPreferences
) : BaseAdapter(ItemLanguageBinding::inflate){
    override fun bindData(
        item: Any?,
        binding: ViewBinding,
        position: Int,
        itemView: View
    ) {
        // Rows are only ever filled with LanguageModel items and ItemLanguageBinding views.
        val model = item as LanguageModel
        binding as ItemLanguageBinding
        val ivServerState = binding.ivServerState
        binding.tvLanguage.text = model.language
        binding.tvLanguage.setCompoundDrawablesRelativeWithIntrinsicBounds (model.flag,null,null,null)
        // Both branches set the image because recycled views keep the previous row's state. For
        // example, if appLanguage is "en", only the row with languageCode "en" shows the active
        // radio.
        if (model.languageCode==sharedPreferences.appLanguage)//active
        {
            ivServerState.setImageResource(R.drawable.ic_radio_button_active)
        }
        else//disactive
        {
            ivServerState.setImageResource(R.drawable.ic_radio_button_disactive)
        }
        // The listener is replaced on every bind so that a recycled view reports the model it now
        // shows.
        itemView.setOnClickListener {
            onLanguageClick.invoke(model)
        }

    }
}
