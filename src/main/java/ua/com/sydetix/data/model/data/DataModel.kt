/*
 * Root of the region payload: a nullable list of Data under the "data" key.
 */
package ua.com.sydetix.data.model.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataModel(

    @Json(name = "data")
    var data: List<Data>? = null

)
