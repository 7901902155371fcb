/*
 * Shows TypeModelWrapper filter entries as rows, each with a localized name and a checkbox that
 * mirrors isChecked. Lists given to submitList are diffed with DiffCallback, and each visible row
 * is filled by TypeHolder.bind. Tapping a row passes that row's item to the OnClickListener; the
 * adapter never changes isChecked itself.
 */
package ua.com.sydetix.airalarm.adapter.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.com.sydetix.airalarm.databinding.ItemFilterBinding
import ua.com.sydetix.airalarm.model.type.TypeModelWrapper

class FilterTypeAdapter(private val callback: OnClickListener, val activity: AppCompatActivity) :
    ListAdapter<TypeModelWrapper, RecyclerView.ViewHolder>(DiffCallback) {

    fun interface OnClickListener {
        fun onClick(typeModelWrapper: TypeModelWrapper)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TypeHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // This cast always succeeds because onCreateViewHolder only ever returns TypeHolder.
        (holder as TypeHolder).bind(item, callback, activity)
    }

    private class TypeHolder(private val binding: ItemFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: TypeModelWrapper,
            callback: OnClickListener,
            activity: AppCompatActivity
        ) = with(binding) {
            // The listener is set again on every bind, so a recycled holder reports the item it
            // shows now and not an earlier one.
            binding.root.setOnClickListener {
                callback.onClick(item)
            }
            // Only the first application locale decides the label. With "uk" it uses getName().
            // With "en", any other language, or no locale at all (the lookup then gives null), it
            // uses getNameEn().
            tvRegion.text = when (AppCompatDelegate.getApplicationLocales()[0]?.language) {
                "en" -> {
                    item.getNameEn()
                }

                "uk" -> {
                    item.getName()
                }

                else -> {
                    item.getNameEn()
                }
            }
            // The checkbox only shows item.isChecked as it was at bind time.
            materialCheckBox.isChecked = item.isChecked
        }

        companion object {
            fun create(parent: ViewGroup): TypeHolder {
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                val binding = ItemFilterBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return TypeHolder(binding)
            }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<TypeModelWrapper>() {
        /**
         * Two items are the same entry only when they are equal by ==. For such pairs,
         * areContentsTheSame compares only title to decide whether the row needs a rebind.
         */
        override fun areItemsTheSame(oldItem: TypeModelWrapper,
                                     newItem: TypeModelWrapper): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: TypeModelWrapper,
                                        newItem: TypeModelWrapper): Boolean {
            return oldItem.title == newItem.title
        }
    }
}
