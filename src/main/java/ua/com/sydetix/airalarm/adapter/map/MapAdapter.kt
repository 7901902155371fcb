/*
 * Lists map regions from MapModelWrapper, each row with a localized state name, a network
 * thumbnail and a status icon for download or update state. Lists given to submitList are diffed
 * with DiffCallback, and RegionHolder.bind fills each row and sends taps to the callback lambda.
 * The holder class is public and keeps regionId, so outside code can tell which region a given
 * holder shows.
 */
package ua.com.sydetix.airalarm.adapter.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.databinding.ItemMapBinding
import ua.com.sydetix.airalarm.model.map.MapModelWrapper

class MapAdapter(val activity: AppCompatActivity,
                 private val callback: (MapModelWrapper) -> Unit) :
    ListAdapter<MapModelWrapper, RecyclerView.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        return RegionHolder.create(parent)
    }

    /**
     * The cast holds because onCreateViewHolder only returns RegionHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RegionHolder).bind(activity, getItem(position), callback)
    }

    class RegionHolder(private val binding: ItemMapBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Null until the first bind, then the regionId of the item last bound to this holder.
         */
        var regionId: Int? = null

        fun bind(activity: AppCompatActivity,
                 item: MapModelWrapper,
                 callback: (MapModelWrapper) -> Unit) =
            with(binding) {
                regionId = item.regionId

                // Set again on every bind so a recycled row invokes the callback with its current
                // item.
                binding.root.setOnClickListener {
                    callback.invoke(item)
                }

                // "uk" uses stateNameUk. "en", other languages, and the null from an empty
                // application locale list use stateNameEn.
                tvRegion.text = when (AppCompatDelegate.getApplicationLocales()[0]?.language) {
                    "en" -> {
                        item.stateNameEn
                    }

                    "uk" -> {
                        item.stateNameUk
                    }

                    else -> {
                        item.stateNameEn
                    }
                }

                // item.image is joined straight onto a fixed base, with no separator added between
                // them.
                val iconUrl = "https://api.example" + item.image

                // The image fades in on arrival, and ic_placeholder replaces it if the load fails.
                // Memory, disk and network caching are all on, so a row scrolled back into view
                // can reuse the image it already fetched.
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(iconUrl)
                        .target(imageView)
                        .crossfade(true)
                        .error(R.drawable.ic_placeholder)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .networkCachePolicy(CachePolicy.ENABLED)
                        .build()
                )

                // The download icon is set first; a pending update then overrides it. For example,
                // isDownloaded true and isNeedUpdate true ends on ic_is_need_up, while
                // isDownloaded false and isNeedUpdate false ends on ic_map_download.
                if (item.isDownloaded) {
                    ivDownloaded.setImageResource(R.drawable.ic_map_check)
                } else ivDownloaded.setImageResource(R.drawable.ic_map_download)

                if (item.isNeedUpdate) {
                    ivDownloaded.setImageResource(R.drawable.ic_is_need_up)
                }

                // A with block returns its last expression, so bind returns the binding.
                binding
            }

        companion object {
            fun create(parent: ViewGroup): RegionHolder {
                val binding = ItemMapBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return RegionHolder(binding)
            }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<MapModelWrapper>() {
        override fun areItemsTheSame(oldItem: MapModelWrapper,
                                     newItem: MapModelWrapper): Boolean {
            // Rows match only when the items are equal by ==. Their contents then count as
            // unchanged when isDownloaded is the same, even if other fields such as isNeedUpdate
            // differ.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MapModelWrapper,
                                        newItem: MapModelWrapper): Boolean {
            return oldItem.isDownloaded == newItem.isDownloaded
        }
    }
}
