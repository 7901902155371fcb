/*
 * Value-compared pair of region id and update flag, so BaseLocation() equals BaseLocation(0,
 * false).
 */
package ua.com.sydetix.domain.model.location

data class BaseLocation(val regionId: Int = 0, val isNeedUpdate: Boolean = false)
