package app.vpn.domain.model

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import io.deveem.vpn.R

/** One row of the language dialog: display name, flag and the code stored as AppLanguage. */
data class LanguageModel(
    val language: String,
    val flag: Drawable?,
    val languageCode: String
) {
    companion object {
        /** The six languages the app offers, names in the current locale. */
        fun getLanguages(context: Context): List<LanguageModel> = listOf(
            LanguageModel(context.getString(R.string.english), ContextCompat.getDrawable(context, R.drawable.flag_en), "en"),
            LanguageModel(context.getString(R.string.arabic), ContextCompat.getDrawable(context, R.drawable.flag_ar), "ar"),
            LanguageModel(context.getString(R.string.french), ContextCompat.getDrawable(context, R.drawable.flag_fr), "fr"),
            LanguageModel(context.getString(R.string.uzbek), ContextCompat.getDrawable(context, R.drawable.flag_uz), "uz"),
            LanguageModel(context.getString(R.string.russian), ContextCompat.getDrawable(context, R.drawable.flag_ru), "ru"),
            LanguageModel(context.getString(R.string.spanish), ContextCompat.getDrawable(context, R.drawable.flag_es), "es")
        )
    }
}
