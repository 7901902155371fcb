/*
 * One category: its name and its entries, both left null when the JSON keys are absent.
 */
package ua.com.sydetix.data.model.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(

    @Json(name = "category_name")
    var categoryName: String? = null,

    @Json(name = "category_data")
    var categoryData: List<CategoryData>? = null

)
