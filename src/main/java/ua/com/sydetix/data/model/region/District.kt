/*
 * Moshi maps a district's id, its Ukrainian and English names and its nested communities list, and
 * absent keys stay null through the default values.
 */
package ua.com.sydetix.data.model.region

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class District(
    @Json(name = "district_id")
    var districtId: Int? = null,
    @Json(name = "district_name_uk")
    var districtNameUk: String? = null,
    @Json(name = "district_name_en")
    var districtNameEn: String? = null,
    @Json(name = "communities")
    var communities: List<Community>? = null
)
