package ua.com.sydetix.domain.usecase.commend

/**
 * Returns a bare String, so errors are not wrapped in a Result.
 */
interface GetCommendTimeByIdUseCase {

    /**
     * Отримує час командування для місця з вказаним ідентифікатором.
     *
     * @param id Ідентифікатор місця.
     * @return Повертає рядок з часом командування.
     */
    suspend operator fun invoke(id: Int): String?
}
