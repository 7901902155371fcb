/*
 * Holds a city's two titles and id, with a copy constructor duplicating all three.
 */
package ua.com.sydetix.domain.model.city

open class CityModel(
    val title: String,
    val titleEn: String,
    val id: Int,
) {
    constructor(cityModel: CityModel) : this(
        cityModel.title,
        cityModel.titleEn,
        cityModel.id
    )
}
