/*
 * Moshi-mapped response holding a status, a list of per-region entries with id, name and update
 * date, and untyped errors.
 */
package ua.com.sydetix.data.model.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * status and data are non-null and have no defaults, so the generated adapter fails when either is
 * missing or null.
 */
@JsonClass(generateAdapter = true)
data class SheltersLocationsApiModel(
    @Json(name = "status") val status: String,
    @Json(name = "data") val data: List<SheltersLocationsDataModel>,
    @Json(name = "errors") var errors: Any? = null
) {
    /**
     * date_update is kept as the raw JSON string, without parsing.
     */
    data class SheltersLocationsDataModel(
        @Json(name = "region_id") val region_id: Int,
        @Json(name = "region_name") val region_name: String,
        @Json(name = "date_update") val date_update: String,
    )
}
