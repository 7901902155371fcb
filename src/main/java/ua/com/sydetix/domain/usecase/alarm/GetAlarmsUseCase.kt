package ua.com.sydetix.domain.usecase.alarm

import ua.com.sydetix.domain.model.alarm.AlarmModel

/**
 * Being an operator invoke, it is called like a function: getAlarms().
 */
interface GetAlarmsUseCase {
    /**
     * Викликає використання для отримання списку тривог.
     *
     * @return Повертається результат операції, де `Result` може покривати успіх з списком тривог або помилку.
     */
    suspend operator fun invoke(): Result<List<AlarmModel>>
}
