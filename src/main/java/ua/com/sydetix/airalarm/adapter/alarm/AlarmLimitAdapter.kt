/*
 * Shows a list of identical rows inflated from the alarm-limit item layout, one row per Unit entry
 * in the submitted list, so only the list's size affects what appears. onCreateViewHolder builds
 * each holder and onBindViewHolder hands it its entry, but binding writes nothing to the view.
 */
package ua.com.sydetix.airalarm.adapter.alarm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.com.sydetix.airalarm.databinding.ItemAlarmLimitBinding

class AlarmLimitAdapter : ListAdapter<Unit, RecyclerView.ViewHolder>(DiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LimitHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as LimitHolder).bind(item)
    }

    /**
     * Both checks return false, so DiffUtil treats every old and new entry as different, and each
     * submitList replaces all rows.
     */
    private object DiffCallback : DiffUtil.ItemCallback<Unit>() {
        override fun areItemsTheSame(oldItem: Unit, newItem: Unit): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: Unit, newItem: Unit): Boolean {
            return false
        }
    }

    private class LimitHolder(
        private val binding: ItemAlarmLimitBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Unit) = with(binding) {
        }

        companion object {
            fun create(parent: ViewGroup): LimitHolder {
                // Passing false for attachToRoot leaves attaching the inflated view to
                // RecyclerView.
                val binding = ItemAlarmLimitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return LimitHolder(binding)
            }
        }
    }
}
