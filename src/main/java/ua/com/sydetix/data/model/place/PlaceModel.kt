/*
 * Builds the data-layer place behind BasePlaceModel from either an API record or a shelter record
 * plus a caller-chosen category. Coordinates arrive as text and are converted to Double, and
 * fields a shelter lacks are filled with empty strings.
 */
package ua.com.sydetix.data.model.place

import ua.com.sydetix.data.model.data.PlaceApiModel
import ua.com.sydetix.data.model.shelters.response.ShelterModel
import ua.com.sydetix.domain.model.place.BasePlaceModel

data class PlaceModel(
    override val latitude: Double,
    override val longitude: Double,
    override val phoneNumber: String,
    override val category: String,
    override val city: String,
    override val regionName: String,
    override val streetName: String,
    override val locationName: String,
    override val responsiblePerson: String,
    override val type: String,
    override val categoryName: String,
    override val description: String,
) : BasePlaceModel {

    constructor(data: PlaceApiModel) : this(
        latitude = data.latitude.toDoubleOrNull() ?: 0.0,
        longitude = data.longitude.toDoubleOrNull() ?: 0.0,
        phoneNumber = data.phoneNumber,
        category = data.category,
        city = data.city.toString(),
        regionName = data.regionName.toString(),
        streetName = data.streetName.toString(),
        locationName = data.locationName.toString(),
        responsiblePerson = data.responsiblePerson.toString(),
        type = data.type.toString(),
        categoryName = data.categoryName,
        description = data.description.toString()
    )

    /**
     * Shelters carry no address parts, so their name fills both street and location name. A null
     * description becomes an empty string, and category comes from the caller.
     */
    constructor(data: ShelterModel, category: String) : this(
        latitude = data.latitude.toDoubleOrNull() ?: 0.0,
        longitude = data.longitude.toDoubleOrNull() ?: 0.0,
        phoneNumber = "",
        category = category,
        city = "",
        regionName = "",
        streetName = data.name,
        locationName = data.name,
        responsiblePerson = "",
        type = "",
        categoryName = "",
        description = data.description ?: ""
    )

    // Returns the first phone-number-like substring of the text, or null if none is found.
    fun String.parsePhoneNumberFromText(): String? {
        // Matches an optional plus and a one-to-three-digit prefix, then 3, 3 and 4 digits with
        // optional space or hyphen separators and optional brackets, e.g. "+1 (555) 123-4567".
        val pattern = Regex("""\+?\d{1,3}[ -]?\(?\d{3}\)?[ -]?\d{3}[ -]?\d{4}""")
        val matchResult = pattern.find(this)
        return matchResult?.value
    }
}
