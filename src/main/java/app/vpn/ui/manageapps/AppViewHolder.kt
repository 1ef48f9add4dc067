package app.vpn.ui.manageapps

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.vpn.databinding.ItemAllowedAppLayoutBinding
import app.vpn.databinding.ItemAllowedAppSettingsBinding

/**
 * PackageAdapter's row holder: an app row or the settings header, told apart by [binding]'s type.
 */
class AppViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /** An app row (icon, name, checkbox). */
        fun create(inflater: LayoutInflater, parent: ViewGroup): AppViewHolder =
            AppViewHolder(ItemAllowedAppLayoutBinding.inflate(inflater, parent, false))

        /** The settings header (per-app switch and search field). */
        fun createSettingsHolder(inflater: LayoutInflater, parent: ViewGroup): AppViewHolder =
            AppViewHolder(ItemAllowedAppSettingsBinding.inflate(inflater, parent, false))
    }
}
