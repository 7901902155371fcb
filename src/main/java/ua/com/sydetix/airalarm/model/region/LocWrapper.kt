/*
 * Adds mutable checked and saved flags to the three region model kinds under one sealed interface.
 * Code can then handle locations, districts and communities as a single type. A when over
 * LocWrapper is exhaustive once these three classes are covered.
 */
package ua.com.sydetix.airalarm.model.region

import ua.com.sydetix.domain.model.region.CommunityModel
import ua.com.sydetix.domain.model.region.DistrictModel
import ua.com.sydetix.domain.model.region.LocationModel

sealed interface LocWrapper {
    class LocationModelWrapper(
        location: LocationModel,
        var isChecked: Boolean,
        var saved: Boolean
    ) : LocationModel(
        locationModel = location
    ), LocWrapper

    class DistrictModelWrapper(
        district: DistrictModel,
        var isChecked: Boolean,
        var saved: Boolean
    ) : DistrictModel(
        districtModel = district
    ), LocWrapper

    class CommunityModelWrapper(
        community: CommunityModel,
        var isChecked: Boolean,
        var saved: Boolean
    ) : CommunityModel(
        communityModel = community
    ), LocWrapper
}
