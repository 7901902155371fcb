/*
 * Request body that Moshi writes as JSON, holding region ids, a locale and a show_hide_shelters
 * integer.
 */
package ua.com.sydetix.data.model.shelters.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The defaults send an empty regions list, "uk" and 0.
 */
@JsonClass(generateAdapter = true)
data class ShelterInfoRequest(
    @Json(name = "regions")
    var regions: List<Int> = emptyList<Int>(),
    @Json(name = "locale")
    val locale: String = "uk",
    @Json(name = "show_hide_shelters")
    val show_hide_shelters: Int = 0
)
