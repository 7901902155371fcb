package ua.com.sydetix.domain.repository

import ua.com.sydetix.domain.model.city.CityModel
import ua.com.sydetix.domain.model.location.BaseLocation
import ua.com.sydetix.domain.model.place.BasePlaceModel

/**
 * Regions here are CityModel, not the LocationModel of RegionRepository, so region IDs may not
 * match across the two repositories.
 */
interface SheltersRepository {

    /**
     * Отримує список регіонів.
     *
     * @return Об'єкт Result зі списком об'єктів CityModel або повідомленням про помилку.
     */
    suspend fun getRegions(): Result<List<CityModel>>

    /**
     * Завантажує список укриттів.
     *
     * @return Об'єкт Result зі значенням Unit або повідомленням про помилку.
     */
    suspend fun loadShelters(): Result<Unit>

    /**
     * Завантажує мапу для заданого ідентифікатора.
     *
     * @param id Ідентифікатор мапи.
     * @return Об'єкт Result зі значенням Unit або повідомленням про помилку.
     */
    suspend fun downloadMap(id: Int): Result<Unit>

    /**
     * Видаляє мапу для заданого регіону.
     *
     * @param regionId Ідентифікатор регіону.
     * @return Об'єкт Result зі значенням Unit або повідомленням про помилку.
     */
    suspend fun deleteMap(regionId: Int): Result<Unit>

    /**
     * Отримує укриття для заданого ідентифікатора регіону.
     *
     * @param regionId Ідентифікатор регіону.
     * @param category Категорія укриттів.
     * @return Об'єкт Result зі списком місць (BasePlaceModel) або повідомленням про помилку.
     */
    suspend fun getShelters(regionId: Int, category: String): Result<List<BasePlaceModel>>

    /**
     * Отримує базові локації укриттів.
     *
     * @return Об'єкт Result зі списком локацій (BaseLocation) або повідомленням про помилку.
     */
    suspend fun getSheltersLocations(): Result<List<BaseLocation>>

    /**
     * Categories are bare strings; GetCategoriesUseCaseImpl turns each one into a CategoryModel
     * whose id and title are both that string.
     */
    suspend fun getCategoriesByRegion(regionId: Int): Result<List<String>>

}
