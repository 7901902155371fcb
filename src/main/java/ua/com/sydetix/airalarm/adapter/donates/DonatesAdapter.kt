/*
 * Shows donation options as buttons labelled in the app's language, and reports taps to the
 * caller's OnClickListener with the chosen DonateModel. Before binding, onBindViewHolder sets the
 * item view's top margin by position, so only the second row gets extra space. DiffCallback never
 * matches, so each submitList binds every row again.
 */
package ua.com.sydetix.airalarm.adapter.donates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.com.sydetix.airalarm.databinding.ItemDonateBinding
import ua.com.sydetix.airalarm.utils.Ext.Companion.px
import ua.com.sydetix.domain.model.donates.DonateModel

class DonatesAdapter(
    private val activity: AppCompatActivity,
    private val callback: OnClickListener
) : ListAdapter<DonateModel, RecyclerView.ViewHolder>(DiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DonateHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Extra top spacing before the second item
        if (position == 1) {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                // Only position 1 gets 38.px. For example, a three-item list gives margins 0,
                // 38.px and 0.
                topMargin = 38.px
                // Assigning the params back makes the view lay out again with the new margin.
                holder.itemView.layoutParams = this
            }
        } else {
            // A recycled holder first bound at position 1 drops that margin again.
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).topMargin = 0
        }
        val item = getItem(position)
        (holder as DonateHolder).bind(item, callback, activity)
    }

    private object DiffCallback : DiffUtil.ItemCallback<DonateModel>() {
        /**
         * False from both checks means no old row is ever reused as the same item.
         */
        override fun areItemsTheSame(oldItem: DonateModel, newItem: DonateModel): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: DonateModel, newItem: DonateModel): Boolean {
            return false
        }
    }

    private class DonateHolder(
        private val binding: ItemDonateBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: DonateModel,
            callback: OnClickListener,
            activity: AppCompatActivity
        ) = with(binding) {
            // The listener is replaced on each bind, so a recycled button reports its current
            // DonateModel.
            btnNext.setOnClickListener { callback.onClick(item) }

            // This follows the same locale rule as the city labels: "uk" picks textUk, while "en",
            // any other language or no locale at all picks textEn.
            btnNext.text = when (AppCompatDelegate.getApplicationLocales()[0]?.language) {
                "en" -> item.textEn
                "uk" -> item.textUk
                else -> item.textEn
            }
        }

        companion object {
            fun create(parent: ViewGroup): DonateHolder {
                val binding = ItemDonateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return DonateHolder(binding)
            }
        }
    }

    /**
     * As a fun interface, the caller can pass a lambda that receives the tapped DonateModel.
     */
    fun interface OnClickListener {
        fun onClick(donate: DonateModel)
    }
}
