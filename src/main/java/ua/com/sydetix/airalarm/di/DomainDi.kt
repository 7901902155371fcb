/*
 * Binds each domain use-case interface to its implementation in one Koin module, which the app's
 * Koin setup can load so that callers can resolve use cases by interface. Each implementation is
 * built from repository interfaces that this module does not declare, so those repositories must
 * be bound in another module loaded alongside it. The one exception is PushInteractor, which is
 * assembled from three push use cases declared here. All bindings are factories, so nothing in
 * this module is shared between resolutions.
 */
package ua.com.sydetix.airalarm.di

import org.koin.dsl.module
import ua.com.sydetix.domain.repository.CommendTimeRepository
import ua.com.sydetix.domain.repository.DataRepository
import ua.com.sydetix.domain.repository.InfoRepository
import ua.com.sydetix.domain.repository.RegionRepository
import ua.com.sydetix.domain.repository.SettingsRepository
import ua.com.sydetix.domain.repository.SheltersRepository
import ua.com.sydetix.domain.usecase.alarm.GetAlarmsUseCase
import ua.com.sydetix.domain.usecase.alarm.GetAlarmsUseCaseImpl
import ua.com.sydetix.domain.usecase.category.GetCategoriesUseCase
import ua.com.sydetix.domain.usecase.category.GetCategoriesUseCaseImpl
import ua.com.sydetix.domain.usecase.commend.GetCommendTimeByIdUseCase
import ua.com.sydetix.domain.usecase.commend.GetCommendTimeByIdUseCaseImpl
import ua.com.sydetix.domain.usecase.data.GetDataUseCase
import ua.com.sydetix.domain.usecase.data.GetDataUseCaseImpl
import ua.com.sydetix.domain.usecase.donates.GetDonatesUseCase
import ua.com.sydetix.domain.usecase.donates.GetDonatesUseCaseImpl
import ua.com.sydetix.domain.usecase.info.GetInfoUseCase
import ua.com.sydetix.domain.usecase.info.GetInfoUseCaseImpl
import ua.com.sydetix.domain.usecase.notification.AllowNotificationUseCase
import ua.com.sydetix.domain.usecase.notification.AllowNotificationUseCaseImpl
import ua.com.sydetix.domain.usecase.notification.CheckForNotificationPermissionUseCase
import ua.com.sydetix.domain.usecase.notification.CheckForNotificationPermissionUseCaseImpl
import ua.com.sydetix.domain.usecase.places.GetPlacesUseCase
import ua.com.sydetix.domain.usecase.places.GetPlacesUseCaseImpl
import ua.com.sydetix.domain.usecase.push.AllowPushUseCase
import ua.com.sydetix.domain.usecase.push.AllowPushUseCaseImpl
import ua.com.sydetix.domain.usecase.push.DisallowPushUseCase
import ua.com.sydetix.domain.usecase.push.DisallowPushUseCaseImpl
import ua.com.sydetix.domain.usecase.push.GetPushUseCase
import ua.com.sydetix.domain.usecase.push.GetPushUseCaseImpl
import ua.com.sydetix.domain.usecase.push.PushInteractor
import ua.com.sydetix.domain.usecase.push.PushInteractorImpl
import ua.com.sydetix.domain.usecase.region.GetMapsRegionsUseCase
import ua.com.sydetix.domain.usecase.region.GetMapsRegionsUseCaseImpl
import ua.com.sydetix.domain.usecase.region.GetRegionsUseCase
import ua.com.sydetix.domain.usecase.region.GetRegionsUseCaseImpl
import ua.com.sydetix.domain.usecase.saved.GetSavedRegionsUseCase
import ua.com.sydetix.domain.usecase.saved.GetSavedRegionsUseCaseImpl
import ua.com.sydetix.domain.usecase.saved.SaveRegionsUseCase
import ua.com.sydetix.domain.usecase.saved.SaveRegionsUseCaseImpl

/**
 * Koin runs a factory block on every get or inject, so each request gets a new use case.
 * Definitions resolve lazily, so a missing repository binding only fails when that use case is
 * first requested, not when the module loads.
 */
val domainDi = module {

    // Both notification use cases read from SettingsRepository; whether they share one repository
    // instance depends on how that repository is bound elsewhere.
    factory<AllowNotificationUseCase> {
        AllowNotificationUseCaseImpl(get<SettingsRepository>())
    }

    factory<CheckForNotificationPermissionUseCase> {
        CheckForNotificationPermissionUseCaseImpl(get<SettingsRepository>())
    }

    // Arguments are positional, so RegionRepository must stay first and SheltersRepository second
    // to match the implementation's constructor.
    factory<GetRegionsUseCase> {
        GetRegionsUseCaseImpl(
            get<RegionRepository>(),
            get<SheltersRepository>()
        )
    }

    factory<GetSavedRegionsUseCase> {
        GetSavedRegionsUseCaseImpl(get<SettingsRepository>())
    }

    factory<SaveRegionsUseCase> {
        SaveRegionsUseCaseImpl(get<RegionRepository>())
    }

    factory<GetInfoUseCase> {
        GetInfoUseCaseImpl(get<InfoRepository>())
    }

    // The read, allow and disallow push use cases are bound separately so they can be resolved on
    // their own or combined by the interactor below.
    factory<GetPushUseCase> {
        GetPushUseCaseImpl(get<SettingsRepository>())
    }

    factory<AllowPushUseCase> {
        AllowPushUseCaseImpl(get<SettingsRepository>())
    }

    factory<DisallowPushUseCase> {
        DisallowPushUseCaseImpl(get<SettingsRepository>())
    }

    // The three dependencies come from factories in this module, so every PushInteractor gets its
    // own fresh use cases; removing any of those three bindings makes resolving PushInteractor
    // fail.
    factory<PushInteractor> {
        PushInteractorImpl(get<GetPushUseCase>(), get<AllowPushUseCase>(), get<DisallowPushUseCase>())
    }

    factory<GetPlacesUseCase> {
        GetPlacesUseCaseImpl(get<SheltersRepository>())
    }


    // GetDataUseCase and GetMapsRegionsUseCase both wrap DataRepository, so a change to that
    // repository's binding affects both.
    factory<GetDataUseCase> {
        GetDataUseCaseImpl(get<DataRepository>())
    }

    factory<GetMapsRegionsUseCase> {
        GetMapsRegionsUseCaseImpl(get<DataRepository>())
    }


    factory<GetCategoriesUseCase> {
        GetCategoriesUseCaseImpl(get<SheltersRepository>())
    }

    factory<GetAlarmsUseCase> {
        GetAlarmsUseCaseImpl(get<RegionRepository>())
    }

    factory<GetCommendTimeByIdUseCase> {
        GetCommendTimeByIdUseCaseImpl(get<CommendTimeRepository>())
    }

    // GetDonatesUseCase uses the same InfoRepository as GetInfoUseCase.
    factory<GetDonatesUseCase> {
        GetDonatesUseCaseImpl(get<InfoRepository>())
    }
}
