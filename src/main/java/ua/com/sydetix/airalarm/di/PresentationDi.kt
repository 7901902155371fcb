/*
 * Declares the Koin definitions for the Navigator and the app's view models. The Navigator is
 * created once and shared. Each viewModel entry builds an instance on request, taking its
 * constructor arguments from the definitions Koin can resolve.
 */
package ua.com.sydetix.airalarm.di

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ua.com.sydetix.airalarm.navigator.Navigator
import ua.com.sydetix.airalarm.navigator.NavigatorImpl
import ua.com.sydetix.airalarm.ui.MainViewModel
import ua.com.sydetix.airalarm.ui.alarm.AlarmViewModel
import ua.com.sydetix.airalarm.ui.alert.AlertViewModel
import ua.com.sydetix.airalarm.ui.dialog.regions.RegionsViewModel
import ua.com.sydetix.airalarm.ui.donate.DonatesViewModel
import ua.com.sydetix.airalarm.ui.home.HomeViewModel
import ua.com.sydetix.airalarm.ui.info.InfoViewModel
import ua.com.sydetix.airalarm.ui.maps.MapsViewModel
import ua.com.sydetix.airalarm.ui.region.RegionViewModel
import ua.com.sydetix.airalarm.ui.settings.SettingsViewModel
import ua.com.sydetix.airalarm.ui.settings.sound.alarm.SettingsAlarmViewModel
import ua.com.sydetix.airalarm.ui.settings.sound.clear.SettingsClearViewModel
import ua.com.sydetix.airalarm.ui.splash.SplashViewModel

val presentationDi = module {
  // androidContext() works only if Koin was started with an Android context; otherwise resolving
  // the Navigator fails.
  single<Navigator> { NavigatorImpl(androidContext()) }

  // Each get() resolves one constructor argument by its parameter type. The number of get() calls
  // must therefore match the constructor, and every such type needs a Koin definition.
  viewModel { MainViewModel(get()) }
  viewModel { SplashViewModel(get(), get(), get()) }
  viewModel { AlertViewModel(get()) }
  viewModel { AlarmViewModel(get(), get(), get(), get()) }
  viewModel { HomeViewModel(get(), get(), get()) }
  viewModel { RegionsViewModel(get()) }
  viewModel { InfoViewModel(get()) }
  viewModel { MapsViewModel(get()) }
  viewModel { RegionViewModel(get(), get(), get()) }
  viewModel { SettingsViewModel(get(), get()) }
  // These two view models take no arguments and so depend on nothing from Koin.
  viewModel { SettingsAlarmViewModel() }
  viewModel { SettingsClearViewModel() }
  viewModel { DonatesViewModel(get()) }
}
