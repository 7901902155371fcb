/*
 * Contract for reading saved region and shelter ID lists via suspend calls.
 */
package ua.com.sydetix.domain.usecase.saved

import java.io.IOException

interface GetSavedRegionsUseCase {

    suspend operator fun invoke(): List<Int>

    @Throws(IOException::class)
    suspend fun shelters(): List<Int>
}
