/*
 * Moshi wrapper; data stays null when the JSON omits "data".
 */
package ua.com.sydetix.data.model.region

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegionApiModel(
    @Json(name = "data")
    var data: Data? = null
)
