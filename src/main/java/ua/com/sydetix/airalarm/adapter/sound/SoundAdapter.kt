/*
 * Lists sound options in a RecyclerView, each row showing its name and a checkbox that mirrors
 * isPicked, and passes the whole tapped SoundModel to the OnClickListener given at construction.
 * The adapter never changes isPicked itself, so a checkbox only moves when a new list is
 * submitted.
 */
package ua.com.sydetix.airalarm.adapter.sound

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.com.sydetix.airalarm.databinding.ItemSoundBinding
import ua.com.sydetix.airalarm.model.sound.SoundModel

class SoundAdapter(
    private val callback: OnClickListener
) : ListAdapter<SoundModel, RecyclerView.ViewHolder>(
        DiffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SoundHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as SoundHolder).bind(item, callback)
    }

    private class SoundHolder private constructor(private val binding: ItemSoundBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SoundModel, callback: OnClickListener) {
            binding.apply {
                // Rebinding replaces the listener, so a recycled row always reports the model it
                // currently shows.
                binding.root.setOnClickListener {
                    callback.onClick(item)
                }
                tvRegion.text = item.name
                materialCheckBox.isChecked = item.isPicked
            }
        }

        companion object {
            fun create(parent: ViewGroup): SoundHolder {
                return SoundHolder(
                    ItemSoundBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
        }
    }


    private object DiffCallback : DiffUtil.ItemCallback<SoundModel>() {
        override fun areItemsTheSame(
            oldItem: SoundModel,
            newItem: SoundModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SoundModel,
            newItem: SoundModel
        ): Boolean {
            return oldItem.isPicked == newItem.isPicked
        }

    }

    /**
     * Declared as a fun interface so callers can pass a lambda as the click handler.
     */
    fun interface OnClickListener {
        fun onClick(soundModel: SoundModel)
    }

}
