/*
 * Moshi-mapped response envelope with a status string, an optional list of Data entries and
 * untyped error fields.
 */
package ua.com.sydetix.data.model.info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * errorCode and errors are typed Any, so Moshi reads them as raw JSON values.
 */
@JsonClass(generateAdapter = true)
data class InfoApiModel(
    @Json(name = "status") var status: String? = null,
    @Json(name = "data") var data: List<Data>? = null,
    @Json(name = "errorCode") var errorCode: Any? = null,
    @Json(name = "errors") var errors: Any? = null
)
