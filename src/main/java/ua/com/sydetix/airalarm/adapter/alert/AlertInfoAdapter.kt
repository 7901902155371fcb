/*
 * Displays alert entries as rows with a title and an image loaded by Coil. Items arrive through
 * submitList, and DiffCallback decides which rows change. onCreateViewHolder inflates a row, and
 * onBindViewHolder casts the holder back to its single type to fill it.
 */
package ua.com.sydetix.airalarm.adapter.alert

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import ua.com.sydetix.airalarm.databinding.ItemAlertInfoBinding
import ua.com.sydetix.airalarm.model.alert.AlertInfo

class AlertInfoAdapter : ListAdapter<AlertInfo, RecyclerView.ViewHolder>(DiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AlertInfoHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as AlertInfoHolder).bind(item)
    }

    /**
     * Whole-object equality decides identity. Contents count as unchanged only when both items
     * hold the very same image reference, so an equal but separate image object makes the row bind
     * again.
     */
    private object DiffCallback : DiffUtil.ItemCallback<AlertInfo>() {
        override fun areItemsTheSame(oldItem: AlertInfo, newItem: AlertInfo): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AlertInfo, newItem: AlertInfo): Boolean {
            return oldItem.image === newItem.image
        }
    }

    private class AlertInfoHolder(
        private val binding: ItemAlertInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AlertInfo): Unit = with(binding) {
            // The empty listener makes the row clickable while the click does nothing.
            root.setOnClickListener {}

            tvTitle.text = item.title

            // Coil's load runs asynchronously, so the image is set on the view after bind returns.
            imageView.load(item.image)
        }

        companion object {
            fun create(parent: ViewGroup): AlertInfoHolder {
                val binding = ItemAlertInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return AlertInfoHolder(binding)
            }
        }
    }
}
