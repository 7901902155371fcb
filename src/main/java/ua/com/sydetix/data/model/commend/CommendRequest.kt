/*
 * Moshi JSON body that sends location strings under the locations key.
 */
package ua.com.sydetix.data.model.commend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommendRequest(
    @Json(name = "locations") val locations: List<String>
)
