/*
 * Loads shelters, then fetches commend times even if shelters failed, discards the times, and
 * succeeds only when both calls succeed.
 */
package ua.com.sydetix.domain.usecase.data

import ua.com.sydetix.domain.repository.DataRepository

class GetDataUseCaseImpl(private val dataRepository: DataRepository): GetDataUseCase {
    override suspend operator fun invoke(): Result<Unit> {
        val sheltersResult = dataRepository.getShelters()
        val commendTimesResult = dataRepository.getCommendTimes()
        return if (sheltersResult.isSuccess && commendTimesResult.isSuccess) {
            Result.success(Unit)
        }else{
            // When both calls fail, the shelter error is reported and the commend-time error is
            // dropped.
            val exception = sheltersResult.exceptionOrNull() ?: commendTimesResult.exceptionOrNull() ?: Throwable()
            Result.failure(exception)
        }
    }
}
