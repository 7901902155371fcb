/*
 * Declares twelve read-only place fields that implementers must all supply; every text field is a
 * non-null String and the coordinates are non-null Doubles.
 */
package ua.com.sydetix.domain.model.place

interface BasePlaceModel {
    val city: String
    val regionName: String
    val type: String
    val locationName: String
    val streetName: String
    val responsiblePerson: String
    val category: String
    val categoryName: String
    val description: String
    val phoneNumber: String
    val latitude: Double
    val longitude: Double
}
