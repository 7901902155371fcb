/*
 * Holds a region's nullable id, names, image and districts.
 */
package ua.com.sydetix.domain.model.region

open class LocationModel(
    var regionId: Int? = null,
    var stateNameUk: String? = null,
    var stateNameEn: String? = null,
    var image: String? = null,
    var districts: List<DistrictModel>? = null
) {
    /**
     * Reassigning the copy's vars leaves the source unchanged, yet both share one districts list.
     */
    constructor(locationModel: LocationModel) : this(
        locationModel.regionId,
        locationModel.stateNameUk,
        locationModel.stateNameEn,
        locationModel.image,
        locationModel.districts
    )
}
