/*
 * Extends LocationModel, built from an existing location, with mutable flags for downloaded and
 * needs-update state.
 */
package ua.com.sydetix.airalarm.model.map

import ua.com.sydetix.domain.model.region.LocationModel

class MapModelWrapper(
    location: LocationModel,
    var isDownloaded: Boolean,
    var isNeedUpdate: Boolean
) : LocationModel(
    locationModel = location
)
