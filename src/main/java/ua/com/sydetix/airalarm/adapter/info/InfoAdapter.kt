/*
 * Shows InfoModelWrapper entries as rows with a localized title, the link as description and an
 * icon loaded from item.icon. Lists given to submitList are diffed with DiffCallback, and
 * InfoHolder.bind fills each row. The same bind step also registers a click that passes the row's
 * item to InfoClickListener.
 */
package ua.com.sydetix.airalarm.adapter.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import ua.com.sydetix.airalarm.databinding.ItemInfoBinding
import ua.com.sydetix.airalarm.model.info.InfoModelWrapper

class InfoAdapter(val activity: AppCompatActivity, private val onClickListener: InfoClickListener) :
    ListAdapter<InfoModelWrapper, RecyclerView.ViewHolder>(DiffCallback) {

    fun interface InfoClickListener {
        fun onClick(model: InfoModelWrapper)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InfoHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // This cast always succeeds because onCreateViewHolder only ever returns InfoHolder.
        (holder as InfoHolder).bind(item, onClickListener, activity)
    }

    private class InfoHolder(private val binding: ItemInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: InfoModelWrapper,
            callback: InfoClickListener,
            activity: AppCompatActivity
        ) = with(binding) {
            // The listener is set again on each bind so that a reused holder sends its current
            // item, not the one it showed before recycling.
            binding.root.setOnClickListener {
                callback.onClick(item)
            }
            // "uk" picks nameUk. "en", any other language, and the null returned when no
            // application locale is set all pick nameEn.
            tvTitle.text = when (AppCompatDelegate.getApplicationLocales()[0]?.language) {
                "en" -> {
                    item.nameEn
                }

                "uk" -> {
                    item.nameUk
                }

                else -> {
                    item.nameEn
                }
            }
            // The description shows the link string as it is, with no locale choice.
            tvDescription.text = item.link

            // Coil loads item.icon in the background and puts it into icSocial when it arrives. No
            // error drawable or cache policy is set here, so Coil's defaults apply.
            Coil.imageLoader(icSocial.context).enqueue(
                ImageRequest
                    .Builder(icSocial.context)
                    .data(item.icon)
                    .target(icSocial)
                    .build()
            )
        }

        companion object {
            fun create(parent: ViewGroup): InfoHolder {
                // attachToRoot is false because RecyclerView attaches the inflated row on its own.
                val binding = ItemInfoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return InfoHolder(binding)
            }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<InfoModelWrapper>() {
        /**
         * Rows match only when the items are equal by ==. Their contents then count as unchanged
         * when link matches, whatever the names or icon hold.
         */
        override fun areItemsTheSame(oldItem: InfoModelWrapper,
                                     newItem: InfoModelWrapper): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: InfoModelWrapper,
                                        newItem: InfoModelWrapper): Boolean {
            return oldItem.link == newItem.link
        }
    }
}
