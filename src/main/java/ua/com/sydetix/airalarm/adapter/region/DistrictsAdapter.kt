/*
 * Lists district rows as plain tappable names. A tap always sends the row's districtId to the
 * callback, with no checkbox, enabled state or saved handling. Binding sets only the click
 * listener and the name, which is Ukrainian for the "uk" app locale and English for any other
 * locale or none.
 */
package ua.com.sydetix.airalarm.adapter.region

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.com.sydetix.airalarm.databinding.ItemDistrictBinding
import ua.com.sydetix.airalarm.model.region.LocWrapper

class DistrictsAdapter(
    private val callback: (Int) -> Unit,
    val activity: AppCompatActivity
) : ListAdapter<LocWrapper.DistrictModelWrapper, RecyclerView.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DistrictHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DistrictHolder).bind(getItem(position), callback, activity)
    }

    private class DistrictHolder(private val binding: ItemDistrictBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: LocWrapper.DistrictModelWrapper,
            callback: (Int) -> Unit,
            activity: AppCompatActivity
        ) {
            // There is no enabled guard here, so every tap calls back. A null districtId throws on
            // tap rather than at bind.
            binding.root.setOnClickListener { callback(item.districtId!!) }
            binding.tvRegion.apply {
                // getApplicationLocales()[0] is null when the list is empty, and that case takes
                // the English branch.
                text = when (AppCompatDelegate.getApplicationLocales()[0]?.language) {
                    "uk" -> item.districtNameUk
                    "en" -> item.districtNameEn
                    else -> item.districtNameEn
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): DistrictHolder {
                val view =
                    ItemDistrictBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return DistrictHolder(view)
            }
        }
    }

    /**
     * Items match when the wrappers are equal by ==. Their contents are then treated as unchanged
     * when the districtId values match.
     */
    private object DiffCallback : DiffUtil.ItemCallback<LocWrapper.DistrictModelWrapper>() {
        override fun areItemsTheSame(
            oldItem: LocWrapper.DistrictModelWrapper,
            newItem: LocWrapper.DistrictModelWrapper
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: LocWrapper.DistrictModelWrapper,
            newItem: LocWrapper.DistrictModelWrapper
        ): Boolean {
            return oldItem.districtId == newItem.districtId
        }
    }
}
