/*
 * Backs a RecyclerView with one untyped, growable list and a ViewBinding factory passed in by the
 * subclass. onCreateViewHolder inflates one binding per row, and onBindViewHolder hands each row's
 * item, binding, position and view to bindData.
 */
package app.vpn.core.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter(val inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * addData appends here and notifies only the new range; e.g. 3 existing rows plus 2 items
     * reports inserts at positions 3 and 4.
     */
    val data = mutableListOf<Any?>()

    abstract fun bindData(item: Any?, binding: ViewBinding, position: Int, itemView: View)

    /** Appends items after the current rows and shows them. */
    fun addData(items: List<Any?>) {
        val start = data.size
        data.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns this inner ViewHolder.
        holder as ViewHolder

        val item = data[position]

        bindData(item, holder.binding, holder.adapterPosition, holder.itemView)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = inflate(layoutInflater, parent, false)

        return ViewHolder(binding)
    }
}
