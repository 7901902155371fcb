/*
 * A single suspending load that reports only success or failure.
 */
package ua.com.sydetix.domain.usecase.data

interface GetDataUseCase {

    suspend operator fun invoke(): Result<Unit>

}
