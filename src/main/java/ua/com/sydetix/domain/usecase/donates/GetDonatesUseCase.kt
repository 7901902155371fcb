/*
 * Suspending contract that returns donate models, or a failure, inside a Result.
 */
package ua.com.sydetix.domain.usecase.donates

import ua.com.sydetix.domain.model.donates.DonateModel

interface GetDonatesUseCase {
    suspend operator fun invoke(): Result<List<DonateModel>>
}
