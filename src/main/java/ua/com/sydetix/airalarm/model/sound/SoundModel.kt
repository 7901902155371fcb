/*
 * Describes a selectable sound and builds the sound lists for listClear and listAlarm from string
 * and raw resources. Each list puts air_alarm at id 1, chooses the man and woman recordings for
 * ids 2 and 3 by the lang string, and may append a custom entry. The id lookups rebuild a list
 * with a placeholder custom entry at id -1 and search it.
 */
package ua.com.sydetix.airalarm.model.sound

import android.content.Context
import android.net.Uri
import ua.com.sydetix.airalarm.R

/**
 * id is the key the getSoundById lookups match on; isPicked defaults to false, and the factories
 * here never set it.
 */
data class SoundModel(
    val name: String,
    val rawId: Int,
    val audio: Uri? = null,
    val id: Int,
    val isPicked: Boolean = false
) {
    // Custom sounds carry a Uri; built-in ones fall back to their raw resource id
    fun getSound(): Comparable<*> {
        // Uri and Int are both Comparable, so the return type is their common supertype; callers
        // must check which one they received.
        return audio ?: rawId
    }

    companion object {

        /**
         * A fresh list is built on every call, so callers may change it freely.
         */
        fun listClear(context: Context, custom: SoundModel?): MutableList<SoundModel> {
            val result = mutableListOf(
                SoundModel(
                    id = 1,
                    name = context.getString(R.string.sound_name_0),
                    rawId = R.raw.air_alarm
                )
            )
            // Any lang value other than exactly "en" selects the ukr_ recordings.
            result.addAll(
                if (context.getString(R.string.lang) == "en") {
                    listOf(
                        SoundModel(
                            id = 2,
                            name = context.getString(R.string.sound_name_1),
                            rawId = R.raw.man_end
                        ),
                        SoundModel(
                            id = 3,
                            name = context.getString(R.string.sound_name_3),
                            rawId = R.raw.woman_end
                        )
                    )
                } else {
                    listOf(
                        SoundModel(
                            id = 2,
                            name = context.getString(R.string.sound_name_1),
                            rawId = R.raw.ukr_man_end
                        ),
                        SoundModel(
                            id = 3,
                            name = context.getString(R.string.sound_name_3),
                            rawId = R.raw.ukr_woman_end
                        )
                    )
                }
            )
            // The custom entry keeps its own id; if it reused 1, 2 or 3, find would return the
            // built-in entry first.
            if (custom != null) result.add(custom)
            return result
        }

        /**
         * Uses the same ids and order as listClear with the alert recordings, so one stored id
         * selects the matching sound in both lists.
         */
        fun listAlarm(context: Context, custom: SoundModel?): MutableList<SoundModel> {
            val result = mutableListOf(
                SoundModel(
                    id = 1,
                    name = context.getString(R.string.sound_name_0),
                    rawId = R.raw.air_alarm
                )
            )
            result.addAll(
                if (context.getString(R.string.lang) == "en") {
                    listOf(
                        SoundModel(
                            id = 2,
                            name = context.getString(R.string.sound_name_1),
                            rawId = R.raw.man_alert
                        ),
                        SoundModel(
                            id = 3,
                            name = context.getString(R.string.sound_name_3),
                            rawId = R.raw.woman_alert
                        )
                    )
                } else {
                    listOf(
                        SoundModel(
                            id = 2,
                            name = context.getString(R.string.sound_name_1),
                            rawId = R.raw.ukr_man_alert
                        ),
                        SoundModel(
                            id = 3,
                            name = context.getString(R.string.sound_name_3),
                            rawId = R.raw.ukr_woman_alert
                        )
                    )
                }
            )
            if (custom != null) result.add(custom)
            return result
        }

        /**
         * The placeholder has id -1, no audio and rawId 0, so getSound on it returns 0. For
         * example, id 2 with lang "en" gives man_end, id -1 gives the custom placeholder, and any
         * id other than 1, 2, 3 or -1 gives null.
         */
        fun getSoundByIdClear(context: Context, id: Int): SoundModel? {
            return listClear(context, SoundModel(
                id = -1,
                name = context.getText(R.string.sound_name_custom).toString(),
                rawId = 0
            )).find { it.id == id }
        }

        /**
         * Resolves ids exactly as getSoundByIdClear does, but against the alert recordings.
         */
        fun getSoundByIdAlarm(context: Context, id: Int) : SoundModel? {
            return listAlarm(context, SoundModel(
                id = -1,
                name = context.getText(R.string.sound_name_custom).toString(),
                rawId = 0
            )).find { it.id == id }
        }
    }
}
