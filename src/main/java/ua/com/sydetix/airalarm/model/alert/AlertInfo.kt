/*
 * Builds the alert legend: a fixed, ordered list of entries that each pair a drawable id with a
 * title read from the given Context.
 */
package ua.com.sydetix.airalarm.model.alert

import android.content.Context

import ua.com.sydetix.airalarm.R

/**
 * Being a data class, two entries are equal when both the drawable id and the title string match.
 */
data class AlertInfo(val image: Int, val title: String) {
    companion object {
        /**
         * Titles are looked up on every call, so they follow the passed context's resources; the
         * seven entries run in order from alert_type_0 to alert_type_6, each with its own icon.
         */
        fun list(context: Context): List<AlertInfo> {
            return listOf(
                AlertInfo(
                    R.drawable.ic_info_question_active,
                    context.getString(R.string.alert_type_0)
                ),
                AlertInfo(
                    R.drawable.ic_info_plane_active,
                    context.getString(R.string.alert_type_1)
                ),
                AlertInfo(R.drawable.ic_info_art_active, context.getString(R.string.alert_type_2)),
                AlertInfo(
                    R.drawable.ic_info_weapon_active,
                    context.getString(R.string.alert_type_3)
                ),
                AlertInfo(
                    R.drawable.ic_info_nuclear_active,
                    context.getString(R.string.alert_type_4)
                ),
                AlertInfo(R.drawable.ic_info_boom_active, context.getString(R.string.alert_type_5)),
                AlertInfo(R.drawable.ic_info_info_active, context.getString(R.string.alert_type_6)),
            )
        }
    }
}
