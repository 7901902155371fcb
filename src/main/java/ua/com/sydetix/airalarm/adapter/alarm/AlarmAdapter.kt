/*
 * Shows alarm regions as two-sided cards in a RecyclerView and sends the user's actions on them to
 * an OnClickListener. submitList replaces the whole backing list, and AlarmHolder.bind draws each
 * row from its AlarmModelWrapper. The info side comes from the item's name, status and alarm
 * states, and the settings side comes from per-id flags in SharedAlarmSettings. The expanded flag
 * lives on the wrapper itself, so a tap changes it there and later binds of that position show the
 * same side. The settings checkboxes write straight to SharedAlarmSettings, while edit, info,
 * delete and flip events go to the callback.
 */
package ua.com.sydetix.airalarm.adapter.alarm

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import coil.load

import com.google.android.material.transition.MaterialSharedAxis

import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.databinding.ItemAlarmBinding
import ua.com.sydetix.airalarm.model.alarm.AlarmModelWrapper
import ua.com.sydetix.airalarm.utils.Ext
import ua.com.sydetix.airalarm.utils.SharedAlarmSettings
import ua.com.sydetix.domain.model.alarm.AlarmModel

class AlarmAdapter(
    private val callback: OnClickListener,
    private val activity: AppCompatActivity,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One settings store is shared by every holder and is read and written with item.id as the
     * key, so two rows with the same id share their notification flags.
     */
    private val sharedAlarmSettings = SharedAlarmSettings(activity)

    /**
     * The adapter owns this list; submitList copies the caller's elements into it rather than
     * keeping the caller's list.
     */
    private val list = mutableListOf<AlarmModelWrapper>()

    private fun getItem(position: Int) = list[position]

    /**
     * Clears the list and refills it, then tells RecyclerView that every row may have changed,
     * with no per-item diff. The callback runs after that change notice, on the same call.
     */
    fun submitList(list: List<AlarmModelWrapper>, callback: () -> Unit) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
        callback()
    }

    override fun getItemCount() = list.size

    /**
     * Returns the row at position as AlarmModel, so the caller can read the model behind a card by
     * its adapter position.
     */
    fun getItemAt(position: Int) = getItem(position) as AlarmModel

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemAlarmBinding.inflate(layoutInflater, parent, false)
        return AlarmHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AlarmHolder).bind(item = getItem(position), callback = callback)
    }

    /**
     * This is an inner class so that bind can reach the adapter's sharedAlarmSettings.
     */
    inner class AlarmHolder(private val binding: ItemAlarmBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AlarmModelWrapper, callback: OnClickListener) {
            // A recycled holder shows the side of this row, not of the row it was last bound to.
            binding.itemAlarmInfo.root.apply { isVisible = !item.isExpanded; alpha = 1f; rotationY = 0f }
            binding.itemAlarmSettings.root.apply { isVisible = item.isExpanded; alpha = 1f; rotationY = 0f }

            // The previous row's listener is dropped first, so setting this row's flag saves nothing.
            binding.itemAlarmSettings.appCompatCheckBox.setOnCheckedChangeListener(null)
            binding.itemAlarmSettings.appCompatCheckBox.isChecked =
                sharedAlarmSettings.getDefaultNotification(item.id)

            // The stored flag decides which of group and notInfo is shown; only one is ever
            // visible. No transition runs here, unlike in the listener below.
            binding.itemAlarmSettings.group.isVisible =
                binding.itemAlarmSettings.appCompatCheckBox.isChecked

            binding.itemAlarmSettings.notInfo.isVisible =
                !binding.itemAlarmSettings.appCompatCheckBox.isChecked

            // These two boxes work as a radio pair. The second box is always the inverse of the
            // stored critical flag, so exactly one starts checked.
            binding.itemAlarmSettings.materialCheckBox.isChecked =
                sharedAlarmSettings.getCriticalNotification(item.id)
            binding.itemAlarmSettings.materialCheckBox2.isChecked =
                !sharedAlarmSettings.getCriticalNotification(item.id)

            binding.itemAlarmSettings.appCompatCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                sharedAlarmSettings.setDefaultNotification(isChecked, item.id)

                // The transition animates the two visibility changes made right after it. The
                // direction flag is !isChecked, so checking and unchecking slide opposite ways
                // along Y.
                TransitionManager.beginDelayedTransition(
                    binding.root as ViewGroup,
                    MaterialSharedAxis(MaterialSharedAxis.Y, !isChecked)
                )
                binding.itemAlarmSettings.group.isVisible = isChecked
                binding.itemAlarmSettings.notInfo.isVisible = !isChecked
            }

            // The click handlers force the pair back into one-checked state even when the user
            // taps an already checked box. Tapping materialCheckBox again keeps it checked and
            // saves true again.
            binding.itemAlarmSettings.materialCheckBox.setOnClickListener {
                binding.itemAlarmSettings.materialCheckBox.isChecked = true
                binding.itemAlarmSettings.materialCheckBox2.isChecked = false
                sharedAlarmSettings.setCriticalNotification(true, item.id)
            }
            binding.itemAlarmSettings.materialCheckBox2.setOnClickListener {
                binding.itemAlarmSettings.materialCheckBox2.isChecked = true
                binding.itemAlarmSettings.materialCheckBox.isChecked = false
                sharedAlarmSettings.setCriticalNotification(false, item.id)
            }

            // Tapping the card flips between the info side and the settings side
            binding.root.setOnClickListener {
                // The flag is flipped on the wrapper in the list before the callback and the
                // animation, so a rebind during or after the flip shows the new side.
                item.isExpanded = !item.isExpanded
                callback.onSwitch(item.isExpanded)

                // The two side views are passed to flipCard in opposite order depending on the new
                // state; the third argument is the side that was showing before the tap.
                if (!item.isExpanded) {
                    Ext.flipCard(binding.root.context, binding.root, binding.itemAlarmInfo.root, binding.itemAlarmSettings.root)
                } else {
                    Ext.flipCard(binding.root.context, binding.root, binding.itemAlarmSettings.root, binding.itemAlarmInfo.root)
                }
            }
            binding.itemAlarmInfo.apply {
                // English uses name_en and falls back to name_uk when it is empty. Any other
                // locale, or an empty locale list where [0] is null, uses name_uk. For example,
                // with locale "en" and name_en "", the title is name_uk.
                tvTitle.text = if (AppCompatDelegate.getApplicationLocales()[0]?.language == "en") {
                    item.name_en.ifEmpty {
                        item.name_uk
                    }
                } else {
                    item.name_uk
                }
                ivEdit.setOnClickListener {
                    callback.onEdit(item.id)
                }
                ivInfo.setOnClickListener {
                    callback.onInfo()
                }
                // Any nonzero status gets the alarm styling. Zero gets the calm styling in the
                // else branch, which sets every view styled here except the seven icons.
                if (item.status != 0) {
                    tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
                    ivInfo.setColorFilter(Color.parseColor("#FFFFFF"))
                    ivEdit.setColorFilter(Color.parseColor("#FFFFFF"))
                    linearLayoutCompat.isVisible = true
                    // Each icon shows its active drawable when alarmState contains the matching
                    // state at least once, and its plain drawable otherwise.
                    icInfo0.setImageResource(if (item.alarmState.firstOrNull { it == AlarmModelWrapper.AlarmState.UNKNOWN } != null) R.drawable.ic_info_question_active else R.drawable.ic_info_question)
                    icInfo1.setImageResource(if (item.alarmState.firstOrNull { it == AlarmModelWrapper.AlarmState.AIR } != null) R.drawable.ic_info_plane_active else R.drawable.ic_info_plane)
                    icInfo2.setImageResource(if (item.alarmState.firstOrNull { it == AlarmModelWrapper.AlarmState.ARTILLERY } != null) R.drawable.ic_info_art_active else R.drawable.ic_info_art)
                    icInfo3.setImageResource(if (item.alarmState.firstOrNull { it == AlarmModelWrapper.AlarmState.URBAN_FIGHTS } != null) R.drawable.ic_info_weapon_active else R.drawable.ic_info_weapon)
                    icInfo4.setImageResource(if (item.alarmState.firstOrNull { it == AlarmModelWrapper.AlarmState.CHEMICAL } != null) R.drawable.ic_info_nuclear_active else R.drawable.ic_info_nuclear)
                    icInfo5.setImageResource(if (item.alarmState.firstOrNull { it == AlarmModelWrapper.AlarmState.NUCLEAR } != null) R.drawable.ic_info_boom_active else R.drawable.ic_info_boom)
                    icInfo6.setImageResource(if (item.alarmState.firstOrNull { it == AlarmModelWrapper.AlarmState.INFO } != null) R.drawable.ic_info_info_active else R.drawable.ic_info_info)
                    card.setCardBackgroundColor(Color.parseColor("#FC7B82"))
                    tvAlarm.text = tvAlarm.context.getString(R.string.on_alarm)
                    tvAlarm.isAllCaps = true
                    imageView.load(R.drawable.ic_alarm)
                    btnDelete.setTextColor(Color.parseColor("#FC7B82"))
                    btnDelete.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    btnSettings.setBackgroundColor(Color.parseColor("#FC7B82"))
                    btnSettings.iconTint =
                        ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
                    btnSettings.strokeColor =
                        ColorStateList.valueOf(Color.parseColor("#FFFFFF"))

                    imageView9.setColorFilter(Color.parseColor("#FFFFFF"))
                    imageView14.setColorFilter(Color.parseColor("#FFFFFF"))
                } else {
                    tvTitle.setTextColor(Color.parseColor("#231F20"))
                    ivInfo.setColorFilter(Color.parseColor("#231F20"))
                    ivEdit.setColorFilter(Color.parseColor("#231F20"))

                    linearLayoutCompat.isVisible = false
                    card.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                    tvAlarm.text = tvAlarm.context.getString(R.string.no_alarm)
                    tvAlarm.isAllCaps = false
                    imageView.load(R.drawable.ic_heart)
                    btnDelete.setTextColor(Color.parseColor("#FFFFFF"))
                    btnDelete.setBackgroundColor(Color.parseColor("#FC7B82"))
                    btnSettings.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    btnSettings.iconTint =
                        ColorStateList.valueOf(Color.parseColor("#464C54"))
                    btnSettings.strokeColor =
                        ColorStateList.valueOf(Color.parseColor("#464C54"))

                    imageView9.setColorFilter(Color.parseColor("#373133"))
                    imageView14.setColorFilter(Color.parseColor("#918F8F"))
                }
                // The description is shown under the same status test that picks the styling
                // above.
                tvDesc.isVisible = item.status != 0

                btnDelete.setOnClickListener {
                    // The name is picked again when the button is tapped, by the same rule as the
                    // title, so it follows the locale at the time of the tap.
                    callback.onDelete(item.id, if (AppCompatDelegate.getApplicationLocales()[0]?.language == "en") {
                        item.name_en.ifEmpty {
                            item.name_uk
                        }
                    } else {
                        item.name_uk
                    })
                }
            }
        }
    }

    /**
     * The Int passed to onEdit and onDelete is always the item's id, and onSwitch receives the
     * expanded state after it has been flipped.
     */
    interface OnClickListener {
        fun onEdit(code: Int)
        fun onInfo()
        fun onDelete(code: Int, name: String)
        fun onSwitch(isExpanded: Boolean)
    }
}
