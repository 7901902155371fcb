/*
 * Holds a community id and its two names, all nullable and defaulting to null, so CommunityModel()
 * is valid.
 */
package ua.com.sydetix.domain.model.region

open class CommunityModel(
    var communityId: Int? = null,
    var communityNameUk: String? = null,
    var communityNameEn: String? = null
) {
    constructor(communityModel: CommunityModel) : this(
        communityModel.communityId,
        communityModel.communityNameUk,
        communityModel.communityNameEn
    )
}
