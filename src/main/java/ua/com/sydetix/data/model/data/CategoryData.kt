/*
 * One place entry: Ukrainian and English Place variants, a phone number, and coordinates kept as
 * strings.
 */
package ua.com.sydetix.data.model.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryData(

    @Json(name = "ua")
    var ua: Place? = null,

    @Json(name = "en")
    var en: Place? = null,

    @Json(name = "phone_number")
    var phoneNumber: String? = null,

    @Json(name = "latitude")
    var latitude: String? = null,

    @Json(name = "longitude")
    var longitude: String? = null,

    @Json(name = "category")
    var category: String? = null,

    var categoryName: String? = null,

    var regionName: String? = null,

    val id: Int = 0

)
