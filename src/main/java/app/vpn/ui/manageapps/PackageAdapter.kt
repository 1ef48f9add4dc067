/*
 * Shows installed apps as selectable rows under a settings header row at adapter position 0, and
 * stores which apps are picked for per-app proxy. Data enters through submitList, and the search
 * field's text goes through ItemFilter. Both paths sort the list so that selected apps come first
 * and then store it in filteredData, which the app rows read with an index shifted down by one.
 * The mutable selectedList is shared by the sorting, the row checkboxes and the header toggle. The
 * checkboxes and the toggle change it, and every change that is kept is written back to
 * preferences.
 */
package app.vpn.ui.manageapps

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import app.vpn.data.local.SharedPreferences
import app.vpn.databinding.ItemAllowedAppLayoutBinding
import app.vpn.databinding.ItemAllowedAppSettingsBinding

import com.google.gson.Gson

import io.deveem.vpn.R

import java.util.Locale

class PackageAdapter(context: Context, private val sharedPreferences: SharedPreferences) :
    RecyclerView.Adapter<AppViewHolder>(), Filterable {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val pm: PackageManager = context.packageManager
    /**
     * Full, unfiltered list from the last submitList call; the search always filters from this
     * list.
     */
    private var packages = listOf<ApplicationInfo>()
    private var filteredData = packages
    /**
     * Read once at construction; after that the in-memory set is the source of truth and is only
     * written out.
     */
    private var selectedList = loadSelectedApps()

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return if (position == 0) {
            SETTINGS_HEADER_ID
        } else {
            // The id comes from the package name, not the position, so a row keeps its id when
            // sorting or filtering moves it.
            filteredData[position - 1].packageName.hashCode().toLong()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_SETTINGS else VIEW_TYPE_APP
    }

    fun submitList(appList: List<ApplicationInfo>) {
        packages = appList
        // The sort uses the selection as it is now, so apps picked earlier show first after a
        // resubmit.
        filteredData = sortAppsBySelection(packages)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return if (viewType == VIEW_TYPE_SETTINGS) {
            AppViewHolder.createSettingsHolder(inflater, parent)
        } else {
            AppViewHolder.create(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        if (position == 0) {
            bindSettingsView(holder)
        } else {
            bindViewApp(position - 1, holder)
        }
    }

    private fun bindSettingsView(holder: AppViewHolder) {
        // This cast holds only because position 0 always gets the settings view type from
        // getItemViewType and onCreateViewHolder.
        val binding = holder.binding as ItemAllowedAppSettingsBinding

        binding.tvSwitchTitle.setText(R.string.vpn_disallow_radio)
        // The toggle is checked when per-app proxy is off, the opposite of the stored flag; the
        // search works only while per-app proxy is on, as the toggle's listener sets it.
        binding.switchView.isChecked = !sharedPreferences.decodeSettingsBool("pref_per_app_proxy", false)
        binding.etSearch.isEnabled = sharedPreferences.decodeSettingsBool("pref_per_app_proxy", false)
        binding.etSearch.alpha = if (binding.etSearch.isEnabled) 1.0f else 0.5f

        // Turning the toggle on also clears the selection and stores it empty. The full rebind then
        // updates every row's enabled state.
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            sharedPreferences.encodeSettings("pref_per_app_proxy", !isChecked)
            binding.etSearch.isEnabled = !isChecked

            if (isChecked) {
                selectedList.clear()
                saveSelectedApps(selectedList)
            }

            notifyDataSetChanged()
        }

        // The header is rebound after every filter result and toggle change, so the search field
        // gets its watcher on the first bind only; the tag marks that it has one.
        if (binding.etSearch.tag == null) {
            binding.etSearch.tag = true
            binding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    filter.filter(s)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    private fun bindViewApp(position: Int, holder: AppViewHolder) {
        val binding = holder.binding as ItemAllowedAppLayoutBinding
        val checkBox = binding.appSelected

        val applicationInfo = filteredData[position]
        // A blank label counts as missing, so such apps show and are searched by package name.
        val itemLabel: CharSequence? = applicationInfo.loadLabel(pm).takeIf { it.isNotEmpty() }
        binding.appName.text = itemLabel ?: applicationInfo.packageName
        binding.appIcon.setImageDrawable(applicationInfo.loadIcon(pm))

        // The listener reads the package name from the tag instead of capturing the bound
        // position. The previous binding's listener is dropped first, so setting the checked
        // state below does not run it.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.tag = applicationInfo.packageName
        checkBox.isChecked = selectedList.contains(applicationInfo.packageName)

        // When per-app proxy is off, the checkbox is shown unchecked. Its listener is still null
        // at this point, so this does not remove the app from selectedList.
        if (!sharedPreferences.decodeSettingsBool("pref_per_app_proxy", false)) {
            holder.itemView.alpha = 0.5f
            checkBox.isEnabled = false
            checkBox.isChecked = false
            holder.itemView.setOnClickListener(null)
        } else {
            holder.itemView.alpha = 1.0f
            holder.itemView.setOnClickListener { }
            checkBox.isEnabled = true
        }

        // The listener is attached only after the checked state and the enabled state are set.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            val packageName = buttonView.tag as String
            val selected = selectedList.contains(packageName)

            if (isChecked) {
                selectedList.add(packageName)
            } else {
                selectedList.remove(packageName)
            }

            // Writes only when membership really changed; for example, checking a package that is
            // already in the set saves nothing.
            if (selected != isChecked) {
                saveSelectedApps(selectedList)
            }
        }
    }

    private fun loadSelectedApps(): MutableSet<String> {
        return sharedPreferences.loadAllowedApps().toMutableSet()
    }

    /**
     * The selection is written to two stores: a JSON list in preferences and a string set under the per-app proxy key.
     */
    private fun saveSelectedApps(selectedList: MutableSet<String>) {
        // The JSON list is taken from the set, so each package appears at most once.
        val selectedApps = selectedList.distinct().toList()
        sharedPreferences.prefs.edit().putString(
            "AllowedVpnApps",
            Gson().toJson(selectedApps)
        ).apply()
        // The same set is stored again under the settings key.
        sharedPreferences.encodeSettings("pref_per_app_proxy_set", selectedList)
    }

    // One extra row for the settings header at position 0.
    override fun getItemCount(): Int = filteredData.size + 1

    inner class ItemFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null or empty query gives the full list. Matching ignores case by lowercasing both
            // sides in the default locale.
            val filterString = constraint?.toString()?.lowercase(Locale.getDefault()) ?: ""
            val results = FilterResults()
            val list = if (filterString.isEmpty()) {
                packages
            } else {
                packages.filter { applicationInfo ->
                    val itemLabel: CharSequence? =
                        applicationInfo.loadLabel(pm).takeIf { it.isNotEmpty() }
                    (itemLabel ?: applicationInfo.packageName).toString()
                        .lowercase(Locale.getDefault())
                        .contains(filterString)
                }
            }

            // Android's Filter runs performFiltering on a worker thread and publishResults on the
            // UI thread.
            val sortedList = sortAppsBySelection(list)
            results.values = sortedList
            results.count = sortedList.size
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // The result is sorted again on the UI thread, so any checkbox change made while
            // filtering ran is reflected.
            filteredData = sortAppsBySelection(results.values as List<ApplicationInfo>)
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        // A new ItemFilter is made on every call, so each keystroke in the search field gets a
        // fresh filter.
        return ItemFilter()
    }

    private fun sortAppsBySelection(appList: List<ApplicationInfo>): List<ApplicationInfo> {
        // The arguments to compareValues are swapped, so selected apps go first. For example, if
        // app1 is selected and app2 is not, compareValues(false, true) returns -1 and app1 sorts
        // ahead. sortedWith is stable, so each group keeps its incoming order.
        return appList.sortedWith { app1, app2 ->
            val isApp1Selected = selectedList.contains(app1.packageName)
            val isApp2Selected = selectedList.contains(app2.packageName)

            compareValues(isApp2Selected, isApp1Selected)
        }
    }

    companion object {
        /**
         * View types tell the header row apart from app rows.
         */
        private const val VIEW_TYPE_SETTINGS = 0
        private const val VIEW_TYPE_APP = 1
        private const val SETTINGS_HEADER_ID = 1434631203L
    }
}
