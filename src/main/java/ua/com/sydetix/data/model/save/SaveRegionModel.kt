/*
 * Status envelope Moshi builds from JSON; each field is null when its key is missing.
 */
package ua.com.sydetix.data.model.save

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Any? fields accept whatever JSON shape arrives.
 */
@JsonClass(generateAdapter = true)
data class SaveRegionModel(
    @Json(name = "status")
    var status: String? = null,
    @Json(name = "data")
    var data: Any? = null,
    @Json(name = "errorCode")
    var errorCode: Any? = null,
    @Json(name = "errors")
    var errors: Any? = null
)
