/*
 * Fills each server row from BaseAdapter's data list; ServerListFragment refills that list per tab
 * through setServers, and the active id comes as a function, so each bind reads the current active
 * server.
 */
package app.vpn.ui.serverlist

import android.view.View
import androidx.viewbinding.ViewBinding
import app.vpn.core.base.BaseAdapter
import app.vpn.core.extentions.ImageLoader
import app.vpn.databinding.ItemServerBinding
import app.vpn.domain.model.ShadowSocksServer
import io.deveem.vpn.R

/**
 * Server rows: title, flag, description, load, and the active/inactive mark for the server whose
 * id [activeServerId] gives. A tap hands the server to [onServerClicked].
 */
class ServerAdapter(
    private val activeServerId: () -> String?,
    private val russian: Boolean,
    private val onServerClicked: (ShadowSocksServer) -> Unit,
) : BaseAdapter(ItemServerBinding::inflate) {

    /** Replaces all rows with [servers]. */
    fun setServers(servers: List<ShadowSocksServer>) {
        data.clear()
        data.addAll(servers)
        // Rebinds every row, so the active marks are redrawn too.
        notifyDataSetChanged()
    }

    override fun bindData(item: Any?, binding: ViewBinding, position: Int, itemView: View) {
        val server = item as ShadowSocksServer
        binding as ItemServerBinding
        binding.tvCountryName.text = if (russian) server.titleRu else server.title
        binding.tvIPAddress.text = if (russian) server.descriptionRu else server.description
        // Only trailing percent signs are stripped before one is added: "45%" and "45" both show
        // "45%".
        binding.tvWorkLoadPercent.text = "${server.load.trimEnd('%')}%"
        ImageLoader.load(binding.sivFlag, server.flagUrl)
        binding.ivServerState.setImageResource(
            if (server.id == activeServerId()) R.drawable.ic_radio_button_active else R.drawable.ic_radio_button_disactive
        )
        // Set on each bind, so a recycled row reports the server now bound to it.
        binding.mcvServer.setOnClickListener { onServerClicked(server) }
    }
}
