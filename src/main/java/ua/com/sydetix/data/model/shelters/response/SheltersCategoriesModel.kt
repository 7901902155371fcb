/*
 * A category of shelters parsed from JSON, nesting ShelterModel entries.
 */
package ua.com.sydetix.data.model.shelters.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key category_type maps to type, and every field is required.
 */
@JsonClass(generateAdapter = true)
data class SheltersCategoriesModel(
    @Json(name = "id")
    val id: Int,
    @Json(name = "category_type")
    val type: String,
    @Json(name = "shelters")
    val shelters: List<ShelterModel>
)
