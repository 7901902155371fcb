/*
 * Moshi-mapped record for one contact entry, with two name variants, a number, an email and a tg
 * value.
 */
package ua.com.sydetix.data.model.info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields default to null, so keys absent from the JSON stay null.
 */
@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "name_ukr") var nameUkr: String? = null,
    @Json(name = "name_en") var nameEn: String? = null,
    @Json(name = "number") var number: String? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "tg") var tg: String? = null,
)
