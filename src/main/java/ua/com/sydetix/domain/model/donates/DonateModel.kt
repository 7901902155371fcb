/*
 * As a data class, its equality, hashing and copy() come from its three values.
 */
package ua.com.sydetix.domain.model.donates

data class DonateModel(
    val textUk: String,
    val textEn: String,
    val url: String,
)
