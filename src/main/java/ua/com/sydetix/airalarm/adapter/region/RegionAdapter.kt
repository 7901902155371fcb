/*
 * Shows region entries in a RecyclerView, each row with a region name in the app's language and a
 * remote image, and reports the tapped region's id through the callback. onCreateViewHolder builds
 * a RegionHolder from an inflated row, and onBindViewHolder passes each item and the callback to
 * RegionHolder.bind.
 */
package ua.com.sydetix.airalarm.adapter.region

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.request.CachePolicy
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.databinding.ItemRegionBinding
import ua.com.sydetix.airalarm.model.region.LocWrapper.LocationModelWrapper

class RegionAdapter(
    private val callback: ((regionId: Int) -> Unit),
    val activity: AppCompatActivity
) : ListAdapter<LocationModelWrapper, RecyclerView.ViewHolder>(
        DiffCallback
) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RegionHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because onCreateViewHolder only ever returns a RegionHolder,
        // whatever the viewType.
        val item = getItem(position)
        (holder as RegionHolder).bind(item, callback, activity)
    }

    private class RegionHolder private constructor(private val binding: ItemRegionBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LocationModelWrapper, callback: ((regionId: Int) -> Unit), activity: AppCompatActivity) {
            binding.apply {
                // The listener is set again on every bind, so a recycled holder reports the region
                // it now shows; regionId must be non-null when the row is tapped, or !! throws.
                root.setOnClickListener {
                    callback.invoke(item.regionId!!)
                }


                // The first application locale picks the name: "uk" shows stateNameUk, while "en",
                // any other language, or an empty locale list (get(0) gives null) falls back to
                // stateNameEn.
                binding.tvRegion.text =
                    when (AppCompatDelegate.getApplicationLocales().get(0)?.language) {
                        "en" -> item.stateNameEn
                        "uk" -> item.stateNameUk
                        else -> item.stateNameEn
                    }

                // item.image is appended straight onto the fixed base with no separator added.
                val imageLink = "https://images.service.example" + item.image
                imageView.load(imageLink) {
                    crossfade(true)
                    error(R.drawable.ic_placeholder)
                    diskCachePolicy(CachePolicy.ENABLED)
                    memoryCachePolicy(CachePolicy.ENABLED)
                    networkCachePolicy(CachePolicy.ENABLED)
                }
            }
        }

        companion object {
            /**
             * attachToRoot is false because RecyclerView attaches the row itself; parent is passed
             * so the layout params resolve.
             */
            fun create(parent: ViewGroup): RegionHolder {
                return RegionHolder(
                    ItemRegionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
        }
    }


    private object DiffCallback : DiffUtil.ItemCallback<LocationModelWrapper>() {
        override fun areItemsTheSame(
            oldItem: LocationModelWrapper,
            newItem: LocationModelWrapper
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: LocationModelWrapper,
            newItem: LocationModelWrapper
        ): Boolean {
            return oldItem.regionId == newItem.regionId
        }

    }

}
