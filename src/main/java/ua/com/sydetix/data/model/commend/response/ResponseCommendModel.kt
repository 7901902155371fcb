/*
 * Moshi parses a commend response into a status and a list of items, each with optional district,
 * community and region ids and an optional start/end time window.
 */
package ua.com.sydetix.data.model.commend.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Status and data have no defaults and are non-null, so the generated adapter throws when either
 * key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class ResponseCommendModel(
    @Json(name = "status") val status: String,
    @Json(name = "data") val data: List<CommendModelItem>,
) {
    data class CommendModelItem(
        @Json(name = "district_id") val district_id: Int?,
        @Json(name = "community_id") val community_id: Int?,
        @Json(name = "region_id") val region_id: Int?,
        @Json(name = "commend_time") val commend_time: CommendTimeModel?,
    )

    data class CommendTimeModel(
        @Json(name = "start_time") val start_time: String?,
        @Json(name = "end_time") val end_time: String?,
    )
}
