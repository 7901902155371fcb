/*
 * One shelter record Moshi parses from JSON; latitude and longitude arrive as strings, not
 * numbers.
 */
package ua.com.sydetix.data.model.shelters.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Fields without defaults are required, so a missing or null one makes Moshi throw; category_id
 * and description may be absent.
 */
@JsonClass(generateAdapter = true)
data class ShelterModel(
    @Json(name = "id")
    val id: Int,
    @Json(name = "region_id")
    val region_id: Int,
    @Json(name = "latitude")
    val latitude: String,
    @Json(name = "longitude")
    val longitude: String,
    @Json(name = "category_id")
    val category_id: Int? = null,
    @Json(name = "shelter_id")
    val shelter_id: Int,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "name")
    val name: String
)
