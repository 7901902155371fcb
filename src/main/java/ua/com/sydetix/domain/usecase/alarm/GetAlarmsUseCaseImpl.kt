/*
 * Supplies the alarm list by delegating straight to the region repository, returning its Result
 * unchanged, including failures.
 */
package ua.com.sydetix.domain.usecase.alarm

import ua.com.sydetix.domain.model.alarm.AlarmModel
import ua.com.sydetix.domain.repository.RegionRepository

class GetAlarmsUseCaseImpl(private val regionRepository: RegionRepository) : GetAlarmsUseCase {
    override suspend operator fun invoke(): Result<List<AlarmModel>> = regionRepository.getAlarms()
}
