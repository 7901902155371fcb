/*
 * Suspending contract that returns info models, or a failure, inside a Result.
 */
package ua.com.sydetix.domain.usecase.info

import ua.com.sydetix.domain.model.info.InfoModel

interface GetInfoUseCase {
    suspend operator fun invoke(): Result<List<InfoModel>>
}
