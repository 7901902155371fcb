/*
 * Shows a mixed list of community, district and region rows as a checkable list. Tapping an
 * enabled row reports that row's id through the callback and flips the row's own isChecked flag.
 * The adapter only builds RegionHolder views. Each bind installs a fresh click listener, sets the
 * checkbox from the wrapper, picks the name by app locale, and last of all locks rows marked
 * saved. DiffCallback treats two rows as the same item, with the same contents, only when the
 * wrappers are equal.
 */
package ua.com.sydetix.airalarm.adapter.pick

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.com.sydetix.airalarm.databinding.ItemCommunityBinding
import ua.com.sydetix.airalarm.model.region.LocWrapper

/**
 * The callback's Int is a community, district or region id, depending on which wrapper type was
 * tapped.
 */
class PickAdapter(
    private val callback: (Int) -> Unit,
    val activity: AppCompatActivity
) : ListAdapter<LocWrapper, RecyclerView.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RegionHolder.create(parent)
    }

    /**
     * The cast holds because onCreateViewHolder returns a RegionHolder for every viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RegionHolder).bind(getItem(position), callback, activity)
    }

    private class RegionHolder(private val binding: ItemCommunityBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: LocWrapper,
            callback: (Int) -> Unit,
            activity: AppCompatActivity
        ) {
            // Holders are recycled, so each bind replaces the listener, and a tap always acts on
            // the item bound most recently.
            binding.root.setOnClickListener {
                // This reads the enabled state set at the end of bind rather than item.saved, so
                // it depends on that final step having run.
                if (binding.materialCheckBox.isEnabled) {
                    when (item) {
                        is LocWrapper.CommunityModelWrapper -> {
                            // The callback runs before the toggle, so it sees the old flag. For
                            // example, on an unchecked row it is called while isChecked is still
                            // false, and the flag becomes true afterwards. A null id throws here.
                            callback(item.communityId!!)
                            item.isChecked = item.isChecked.not()
                        }

                        is LocWrapper.DistrictModelWrapper -> {
                            callback(item.districtId!!)
                            item.isChecked = item.isChecked.not()
                        }

                        is LocWrapper.LocationModelWrapper -> {
                            callback(item.regionId!!)
                            item.isChecked = item.isChecked.not()
                        }
                    }
                }

                // The row is not rebound after a tap, so the checkbox is refreshed here from the
                // flag that was just toggled.
                binding.materialCheckBox.isChecked = when (item) {
                    is LocWrapper.CommunityModelWrapper -> item.isChecked
                    is LocWrapper.DistrictModelWrapper -> item.isChecked
                    is LocWrapper.LocationModelWrapper -> item.isChecked
                }
            }

            binding.materialCheckBox.isChecked = when (item) {
                is LocWrapper.CommunityModelWrapper -> item.isChecked
                is LocWrapper.DistrictModelWrapper -> item.isChecked
                is LocWrapper.LocationModelWrapper -> item.isChecked
            }

            when (item) {
                is LocWrapper.CommunityModelWrapper -> {
                    binding.tvRegion.apply {
                        // get(0) is null when no app locale is set. Then the language is null and
                        // the else branch applies. "uk" shows the Ukrainian name, while "de" or no
                        // locale shows the English one.
                        text = when (AppCompatDelegate.getApplicationLocales()[0]?.language) {
                            "uk" -> item.communityNameUk
                            "en" -> item.communityNameEn
                            else -> item.communityNameEn
                        }
                    }
                }

                is LocWrapper.DistrictModelWrapper -> {
                    binding.tvRegion.apply {
                        // Uses the same locale rule as the community branch.
                        text = when (AppCompatDelegate.getApplicationLocales()[0]?.language) {
                            "uk" -> item.districtNameUk
                            "en" -> item.districtNameEn
                            else -> item.districtNameEn
                        }
                    }
                }

                is LocWrapper.LocationModelWrapper -> {
                    binding.tvRegion.apply {
                        // Region rows take their label from the state name fields, using the same
                        // locale rule.
                        text = when (AppCompatDelegate.getApplicationLocales()[0]?.language) {
                            "uk" -> item.stateNameUk
                            "en" -> item.stateNameEn
                            else -> item.stateNameEn
                        }
                    }
                }
            }

            // Runs last: saved rows show checked and are disabled, which blocks the click handler
            // above; other rows keep the user's pick.
            when(item){
                is LocWrapper.CommunityModelWrapper -> {
                    // For example, saved = true with isChecked = false gives a disabled box shown
                    // checked. saved = false gives an enabled box that mirrors isChecked.
                    binding.materialCheckBox.isEnabled = item.saved.not()
                    binding.materialCheckBox.isChecked = item.saved || item.isChecked
                }
                is LocWrapper.DistrictModelWrapper -> {
                    binding.materialCheckBox.isEnabled = item.saved.not()
                    binding.materialCheckBox.isChecked = item.saved || item.isChecked
                }
                is LocWrapper.LocationModelWrapper -> {
                    binding.materialCheckBox.isEnabled = item.saved.not()
                    binding.materialCheckBox.isChecked = item.saved || item.isChecked
                }
            }
        }

        companion object {
            /**
             * attachToRoot is false because RecyclerView attaches the item view itself.
             */
            fun create(parent: ViewGroup): RegionHolder {
                val view =
                    ItemCommunityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return RegionHolder(view)
            }
        }
    }

    /**
     * Both checks use ==, so a row counts as unchanged only when LocWrapper's equals says the
     * whole wrapper matches.
     */
    private object DiffCallback : DiffUtil.ItemCallback<LocWrapper>() {
        override fun areItemsTheSame(
            oldItem: LocWrapper,
            newItem: LocWrapper
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: LocWrapper,
            newItem: LocWrapper
        ): Boolean {
            return oldItem == newItem
        }
    }
}
