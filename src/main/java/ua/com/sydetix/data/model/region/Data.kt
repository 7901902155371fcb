/*
 * A top-level Moshi wrapper for the locations list, which stays null when the key is absent.
 */
package ua.com.sydetix.data.model.region

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "locations")
    var locations: List<Location>? = null
)
