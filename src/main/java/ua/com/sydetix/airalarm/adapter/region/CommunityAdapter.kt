/*
 * Lists community rows with a checkbox and reports a tapped community's id through the callback.
 * Unlike the mixed picker, a tap here leaves the row's flag unchanged. The checkbox only shows
 * item.isChecked, and it is disabled for saved rows. The click handler fires only while the
 * checkbox is enabled, so saved rows never call back. Names follow the app locale: Ukrainian for
 * "uk" and English otherwise.
 */
package ua.com.sydetix.airalarm.adapter.region

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.com.sydetix.airalarm.databinding.ItemCommunityBinding
import ua.com.sydetix.airalarm.model.region.LocWrapper

class CommunityAdapter(private val callback: (Int) -> Unit, val activity: AppCompatActivity) :
    ListAdapter<LocWrapper.CommunityModelWrapper, RecyclerView.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CommunityHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CommunityHolder).bind(getItem(position), callback, activity)
    }

    private class CommunityHolder(private val binding: ItemCommunityBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: LocWrapper.CommunityModelWrapper,
            callback: (Int) -> Unit,
            activity: AppCompatActivity
        ) {
            // The enabled state is read at tap time. It is set below in the same bind from
            // item.saved, so a saved row's tap does nothing.
            binding.root.setOnClickListener {
                if (binding.materialCheckBox.isEnabled){
                    callback(item.communityId!!)
                }
            }

            // Saved rows do not force a check here. A saved row with isChecked false shows as
            // unchecked and disabled.
            binding.materialCheckBox.isChecked = item.isChecked
            binding.materialCheckBox.isEnabled = item.saved.not()
            binding.tvRegion.apply {
                // A null first locale or any language other than "uk" falls through to the English
                // name. For example, "en", "pl" and an empty locale list all show communityNameEn.
                text = when (AppCompatDelegate.getApplicationLocales()[0]?.language) {
                    "uk" -> item.communityNameUk
                    "en" -> item.communityNameEn
                    else -> item.communityNameEn
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): CommunityHolder {
                val view =
                    ItemCommunityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CommunityHolder(view)
            }
        }
    }

    /**
     * Items match when the wrappers are equal. Their contents are then treated as unchanged
     * whenever the communityId values match.
     */
    private object DiffCallback : DiffUtil.ItemCallback<LocWrapper.CommunityModelWrapper>() {
        override fun areItemsTheSame(
            oldItem: LocWrapper.CommunityModelWrapper,
            newItem: LocWrapper.CommunityModelWrapper
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: LocWrapper.CommunityModelWrapper,
            newItem: LocWrapper.CommunityModelWrapper
        ): Boolean {
            return oldItem.communityId == newItem.communityId
        }
    }
}
