/*
 * Moshi maps a region entry with its id, Ukrainian and English state names, an image string and
 * nested districts, forming the Location to District to Community hierarchy. Missing keys stay
 * null.
 */
package ua.com.sydetix.data.model.region

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(
    @Json(name = "region_id")
    var regionId: Int? = null,
    @Json(name = "state_name_uk")
    var stateNameUk: String? = null,
    @Json(name = "state_name_en")
    var stateNameEn: String? = null,
    @Json(name = "image")
    var image: String? = null,
    @Json(name = "districts")
    var districts: List<District>? = null
)
