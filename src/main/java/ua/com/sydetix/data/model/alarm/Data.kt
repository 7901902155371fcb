/*
 * One location entry in the alarm JSON, read by Moshi. Every field is nullable and defaults to
 * null, so a missing key does not stop parsing.
 */
package ua.com.sydetix.data.model.alarm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "status") var status: Int? = null,
    @Json(name = "location_id") var locationId: Int? = null,
    @Json(name = "location_name_uk") var locationNameUk: String? = null,
    @Json(name = "location_name_en") var locationNameEn: String? = null,
    @Json(name = "alarm_type") var alarmType: List<String>? = null
)
