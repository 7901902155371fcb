/*
 * Shows a single tappable "add" tile in a RecyclerView and reports taps through
 * OnClickListener.onAdd. The items are Unit, so a row carries no data, and the number of Units
 * passed to submitList sets how many tiles appear. DiffCallback never matches two items, so each
 * submitted list replaces every old row.
 */
package ua.com.sydetix.airalarm.adapter.alarm

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ua.com.sydetix.airalarm.databinding.ItemAlarmCreateBinding

class AlarmCreateAdapter(
    private val callback: OnClickListener,
) : ListAdapter<Unit, RecyclerView.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is only one view type, so viewType is ignored.
        return CreateHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as CreateHolder).bind(item, callback)
    }

    private class CreateHolder(private val binding: ItemAlarmCreateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The item is Unit and carries nothing; binding only wires the tap to onAdd.
         */
        fun bind(item: Unit, callback: OnClickListener) {
            binding.root.setOnClickListener {
                callback.onAdd()
            }
        }

        companion object {
            fun create(parent: ViewGroup): CreateHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemAlarmCreateBinding.inflate(layoutInflater, parent, false)
                return CreateHolder(binding)
            }
        }
    }

    fun interface OnClickListener {
        fun onAdd()
    }

    /**
     * Both checks return false, so a resubmitted listOf(Unit) counts as one removal and one
     * insertion rather than an unchanged row.
     */
    private object DiffCallback : DiffUtil.ItemCallback<Unit>() {
        override fun areItemsTheSame(oldItem: Unit, newItem: Unit): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: Unit, newItem: Unit): Boolean {
            return false
        }
    }
}
