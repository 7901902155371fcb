/*
 * Contract for persisting a list of region IDs, reporting the outcome as a Result.
 */
package ua.com.sydetix.domain.usecase.saved

interface SaveRegionsUseCase {

    suspend operator fun invoke(list: List<Int>): Result<Boolean>
}
