/*
 * Response envelope Moshi parses from JSON, carrying a status, error details and a list of
 * SheltersItemModel.
 */
package ua.com.sydetix.data.model.shelters.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys leave fields null instead of failing the parse.
 */
@JsonClass(generateAdapter = true)
data class SheltersDataModel(
    @Json(name = "status")
    var status: String? = null,
    @Json(name = "data")
    var data: List<SheltersItemModel>? = null,
    @Json(name = "errorCode")
    var errorCode: Any? = null,
    @Json(name = "errors")
    var errors: Any? = null
)
