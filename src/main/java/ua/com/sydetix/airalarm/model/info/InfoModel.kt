/*
 * Holds a contact entry as a display name and phone number.
 */
package ua.com.sydetix.airalarm.model.info

data class InfoModel(
    val name: String,
    val phone: String
)
