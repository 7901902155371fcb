/*
 * Holds a nullable district id, names and communities; copies share the communities list and its
 * CommunityModel objects, so editing a community changes both.
 */
package ua.com.sydetix.domain.model.region

open class DistrictModel(
    var districtId: Int? = null,
    var districtNameUk: String? = null,
    var districtNameEn: String? = null,
    var communities: List<CommunityModel>? = null
) {
    constructor(districtModel: DistrictModel) : this(
        districtModel.districtId,
        districtModel.districtNameUk,
        districtModel.districtNameEn,
        districtModel.communities
    )
}
