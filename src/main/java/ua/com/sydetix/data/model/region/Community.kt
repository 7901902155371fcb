/*
 * A Moshi-generated adapter maps the community id and its Ukrainian and English names, and any key
 * absent from the JSON leaves its field null.
 */
package ua.com.sydetix.data.model.region

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Community(
    @Json(name = "community_id")
    var communityId: Int? = null,
    @Json(name = "community_name_uk")
    var communityNameUk: String? = null,
    @Json(name = "community_name_en")
    var communityNameEn: String? = null
)
