package app.vpn.ui.settings.dialogchangelanguage

import android.view.View
import base.BindingAdapter
import databinding.ItemLanguageBinding
import io.deveem.vpn.R
import model.LanguageModel
import prefs.AppPreferences

class ChangeLanguageAdapter(
    private val onLanguageClick : (LanguageModel) -> Unit ,
    private val sharedPreferences : AppPreferences
) : BindingAdapter<LanguageModel, ItemLanguageBinding>(ItemLanguageBinding::inflate){
    override fun bindData(
        model: LanguageModel,
        binding: ItemLanguageBinding,
        position: Int,
        itemView: View
    ) {
        val ivServerState = binding.ivServerState
        binding.tvLanguage.text = model.language
        binding.tvLanguage.setCompoundDrawablesRelativeWithIntrinsicBounds (model.flag,null,null,null)
        // Only the row whose code equals the stored language shows the active icon.
        if (model.languageCode==sharedPreferences.getLanguage())//active
        {
            ivServerState.setImageResource(R.drawable.ic_radio_button_active)
        }
        else//disactive
        {
            // Both branches set the icon, so a recycled row never keeps another row's state.
            ivServerState.setImageResource(R.drawable.ic_radio_button_disactive)
        }
        // The whole row is clickable, not just the radio icon.
        itemView.setOnClickListener {
            onLanguageClick.invoke(model)
        }

    }
}
