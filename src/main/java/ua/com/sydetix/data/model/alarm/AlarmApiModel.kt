/*
 * Moshi wrapper for the response; a missing data array stays null.
 */
package ua.com.sydetix.data.model.alarm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlarmApiModel(
    @Json(name = "data") var data: List<Data>? = null
)
