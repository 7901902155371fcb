/*
 * Returns the commend time for a location id directly from the repository; a null result reaches
 * callers unchanged.
 */
package ua.com.sydetix.domain.usecase.commend

import ua.com.sydetix.domain.repository.CommendTimeRepository

class GetCommendTimeByIdUseCaseImpl(private val commendTimeRepository: CommendTimeRepository) : GetCommendTimeByIdUseCase {
    override suspend operator fun invoke(id: Int): String? {
        return commendTimeRepository.getCommendTimeForLocation(id)
    }
}
