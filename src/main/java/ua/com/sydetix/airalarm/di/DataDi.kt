/*
 * Registers the data layer's repository implementations with Koin, each bound to its domain
 * interface as one lazily created instance shared by every injection point. Constructor arguments
 * are resolved by type through get(), so the CommendDao from dbDi and the Context,
 * SharedPreferences and FirebaseMessaging definitions must be loaded in the same Koin application
 * before these repositories are first requested.
 */
package ua.com.sydetix.airalarm.di

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.module.Module
import org.koin.dsl.module
import ua.com.sydetix.data.db.commend.CommendDao
import ua.com.sydetix.data.repository.commend.CommendTimeRepositoryImpl
import ua.com.sydetix.data.repository.info.InfoRepositoryImpl
import ua.com.sydetix.data.repository.places.DataRepositoryImpl
import ua.com.sydetix.data.repository.region.RegionRepositoryImpl
import ua.com.sydetix.data.repository.region.SettingsRepositoryImpl
import ua.com.sydetix.data.repository.shelters.SheltersRepositoryImpl
import ua.com.sydetix.data.service.NetworkService
import ua.com.sydetix.domain.repository.CommendTimeRepository
import ua.com.sydetix.domain.repository.DataRepository
import ua.com.sydetix.domain.repository.InfoRepository
import ua.com.sydetix.domain.repository.RegionRepository
import ua.com.sydetix.domain.repository.SettingsRepository
import ua.com.sydetix.domain.repository.SheltersRepository

val dataDi: Module = module {
    
    // The untyped get() calls are resolved from RegionRepositoryImpl's parameter types, and a
    // missing definition fails only when this single is first created.
    single { RegionRepositoryImpl(get(), get(), get<FirebaseMessaging>()) as RegionRepository }

    single { SettingsRepositoryImpl(get<SharedPreferences>(), get<Context>()) as SettingsRepository }

    single { InfoRepositoryImpl(get()) as InfoRepository }

    single { DataRepositoryImpl(get(), get<CommendDao>(), get(), get()) as DataRepository }

    single { CommendTimeRepositoryImpl(get()) as CommendTimeRepository }

    single<SheltersRepository> {
        SheltersRepositoryImpl(get<NetworkService>(), get<SettingsRepository>(), get<Context>())
    }

}
