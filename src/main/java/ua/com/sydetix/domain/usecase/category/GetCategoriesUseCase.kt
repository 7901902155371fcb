package ua.com.sydetix.domain.usecase.category

import ua.com.sydetix.domain.model.category.CategoryModel

/**
 * Being an operator invoke, it is called like a function: getCategories(regionId).
 */
interface GetCategoriesUseCase {
    /**
     * Викликає use case для отримання списку категорій для зазначеного регіону.
     *
     * @param regionId Ідентифікатор регіону, для якого потрібно отримати категорії.
     * @return Повертає результат виконання операції зі списком категорій або повідомленням про помилку.
     */
    suspend operator fun invoke(regionId: Int): Result<List<CategoryModel>>
}
