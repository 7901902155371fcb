/*
 * Delegates straight to InfoRepository.getInfo, the same repository the donates use case reads,
 * and returns its Result untouched.
 */
package ua.com.sydetix.domain.usecase.info

import ua.com.sydetix.domain.model.info.InfoModel
import ua.com.sydetix.domain.repository.InfoRepository

class GetInfoUseCaseImpl(
    private val infoRepository: InfoRepository
) : GetInfoUseCase {

    override suspend operator fun invoke(): Result<List<InfoModel>> {
        return infoRepository.getInfo()
    }
}
