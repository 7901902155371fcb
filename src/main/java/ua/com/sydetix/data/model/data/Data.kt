/*
 * One region: its name, its category names and Category objects, with id read from an "id" key and
 * defaulting to 0.
 */
package ua.com.sydetix.data.model.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(

    @Json(name = "region_name")
    var regionName: String? = null,

    @Json(name = "category_name")
    var categoryName: List<String>? = null,

    @Json(name = "category")
    var category: List<Category>? = null,

    val id: Int = 0

)
