/*
 * Turns a region's category strings into CategoryModel objects, using each string as both key and
 * title.
 */
package ua.com.sydetix.domain.usecase.category

import ua.com.sydetix.domain.model.category.CategoryModel
import ua.com.sydetix.domain.repository.SheltersRepository

class GetCategoriesUseCaseImpl(private val sheltersRepository: SheltersRepository): GetCategoriesUseCase {
    override suspend operator fun invoke(regionId: Int): Result<List<CategoryModel>> {
        // Result.map transforms only a success; a repository failure passes through untouched, and
        // an empty list yields no categories.
        return sheltersRepository.getCategoriesByRegion(regionId).map { list ->
            list.map { title ->
                CategoryModel(
                    key = title,
                    title = title
                )
            }
        }
    }
}
