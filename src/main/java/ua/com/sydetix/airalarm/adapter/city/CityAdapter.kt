/*
 * Lists cities as checkable rows whose label follows the app's chosen language and whose taps go
 * to the caller. The caller supplies an OnClickListener and receives the whole CityModelWrapper of
 * the tapped row. The checkbox only mirrors isChecked, and the adapter never writes that flag
 * back. DiffCallback returns false everywhere, so every submitList binds all rows again.
 */
package ua.com.sydetix.airalarm.adapter.city

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.com.sydetix.airalarm.databinding.ItemFilterBinding
import ua.com.sydetix.airalarm.model.city.CityModelWrapper

class CityAdapter(
    private val callback: OnClickListener,
    private val activity: AppCompatActivity
) : ListAdapter<CityModelWrapper, RecyclerView.ViewHolder>(DiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CityHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as CityHolder).bind(item, callback, activity)
    }

    private object DiffCallback : DiffUtil.ItemCallback<CityModelWrapper>() {
        /**
         * Never matching items means DiffUtil cannot keep any row, so the list always redraws in
         * full.
         */
        override fun areItemsTheSame(oldItem: CityModelWrapper, newItem: CityModelWrapper): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: CityModelWrapper, newItem: CityModelWrapper): Boolean {
            return false
        }
    }

    private class CityHolder(
        private val binding: ItemFilterBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: CityModelWrapper,
            callback: OnClickListener,
            activity: AppCompatActivity
        ) = with(binding) {
            // A new listener is set on each bind, so a recycled holder reports its current city
            // and not the one it showed before.
            root.setOnClickListener { callback.onClick(item) }
            // The first application locale picks the label: "uk" uses title, while "en" and any
            // other language use titleEn. With no locales set, the lookup gives null, and the else
            // branch also gives titleEn.
            tvRegion.text = when (AppCompatDelegate.getApplicationLocales()[0]?.language) {
                "en" -> item.titleEn
                "uk" -> item.title
                else -> item.titleEn
            }
            // This is set on every bind because a recycled holder would otherwise keep the
            // previous city's checked state.
            materialCheckBox.isChecked = item.isChecked
        }

        companion object {
            fun create(parent: ViewGroup): CityHolder {
                val binding = ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CityHolder(binding)
            }
        }
    }

    /**
     * As a fun interface, callers can pass a lambda.
     */
    fun interface OnClickListener {
        fun onClick(cityModelWrapper: CityModelWrapper)
    }
}
