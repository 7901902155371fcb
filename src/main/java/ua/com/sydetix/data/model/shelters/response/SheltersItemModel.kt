/*
 * Describes one region in the shelters response, which a Moshi-generated adapter decodes from
 * snake_case JSON keys.
 */
package ua.com.sydetix.data.model.shelters.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both state names default to null when absent; the other four fields have no default, so the JSON
 * must supply them.
 */
@JsonClass(generateAdapter = true)
data class SheltersItemModel(
    @Json(name = "region_id") val regionId: Int,
    @Json(name = "state_name_uk") val state_name_uk: String? = null,
    @Json(name = "state_name_en") val state_name_en: String? = null,
    @Json(name = "image") val image: String,
    @Json(name = "shelters_categories") val shelters_categories: List<SheltersCategoriesModel>,
    @Json(name = "region_shelters_last_update") val region_shelters_last_update: String,
)
