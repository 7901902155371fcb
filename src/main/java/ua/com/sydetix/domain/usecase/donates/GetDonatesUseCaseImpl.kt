/*
 * Forwards every call to InfoRepository.getDonate and returns its Result as is, with no mapping,
 * caching or error handling.
 */
package ua.com.sydetix.domain.usecase.donates

import ua.com.sydetix.domain.model.donates.DonateModel
import ua.com.sydetix.domain.repository.InfoRepository

class GetDonatesUseCaseImpl(
    private val infoRepository: InfoRepository
) : GetDonatesUseCase {

    override suspend operator fun invoke(): Result<List<DonateModel>> {
        return infoRepository.getDonate()
    }
}
