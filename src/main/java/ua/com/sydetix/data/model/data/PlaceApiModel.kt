package ua.com.sydetix.data.model.data

class PlaceApiModel(
    var city: String? = null,

    var regionName: String? = null,

    var streetName: String? = null,

    var locationName: String? = null,

    var responsiblePerson: String? = null,

    var type: String? = null,

    val description: String? = null,

    var phoneNumber: String,

    var latitude: String,

    var longitude: String,

    var category: String,


    var categoryName: String,

    var filterRegionName: String,

    val id: Int = 0
) {
    /**
     * The place text comes from categoryData.ua through !!, so a missing ua throws
     * NullPointerException. Phone, coordinates and category are turned into text with toString(),
     * while description stays null and id is 0.
     */
    constructor(categoryData: CategoryData, categoryName: String, filterRegionName: String) : this(
        categoryData.ua!!.city,
        categoryData.ua!!.regionName,
        categoryData.ua!!.streetName,
        categoryData.ua!!.locationName,
        categoryData.ua!!.responsiblePerson,
        categoryData.ua!!.type,
        null,
        categoryData.phoneNumber.toString(),
        categoryData.latitude.toString(),
        categoryData.longitude.toString(),
        categoryData.category.toString(),
        categoryName,
        filterRegionName,
        0
    )
}
