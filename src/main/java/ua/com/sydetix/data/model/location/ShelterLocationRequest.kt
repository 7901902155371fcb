/*
 * Moshi-mapped body carrying a locale and a show_hide_shelters integer flag.
 */
package ua.com.sydetix.data.model.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Built with no arguments, it serializes locale "uk" and show_hide_shelters 0.
 */
@JsonClass(generateAdapter = true)
data class ShelterLocationRequest(
    @Json(name = "locale") val locale: String = "uk",
    @Json(name = "show_hide_shelters") val show_hide_shelters: Int = 0
)
