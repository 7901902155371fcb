/*
 * Models a donate API response with its status, error fields and a list of donate sources, each
 * with Ukrainian and English names and a URL. errorCode and errors are typed Any?, so Moshi
 * decodes them into generic maps, lists, strings or numbers.
 */
package ua.com.sydetix.data.model.donate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DonateApiModel(
    @Json(name = "status") var status: String? = null,
    @Json(name = "data") var data: DonateData? = null,
    @Json(name = "errorCode") var errorCode: Any? = null,
    @Json(name = "errors") var errors: Any? = null
) {
    @JsonClass(generateAdapter = true)
    data class DonateData(
        @Json(name = "donate_sources") val donates: List<DonateSource>? = null,
    ) {
        @JsonClass(generateAdapter = true)
        data class DonateSource(
            @Json(name = "name_uk") val textUk: String? = null,
            @Json(name = "name_en") val textEn: String? = null,
            @Json(name = "url") val url: String? = null

        )
    }

}
