package ua.com.sydetix.airalarm

import android.app.Application
import android.app.LocaleManager
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import ua.com.sydetix.airalarm.di.dataDi
import ua.com.sydetix.airalarm.di.dbDi
import ua.com.sydetix.airalarm.di.domainDi
import ua.com.sydetix.airalarm.di.networkDi
import ua.com.sydetix.airalarm.di.presentationDi
import ua.com.sydetix.airalarm.di.serviceDi
import java.util.Locale

class App : Application(){
    override fun onCreate() {
        super.onCreate()
        Firebase.initialize(this)

        val locale = ConfigurationCompat.getLocales(resources.configuration)[0]
        // An empty locale list gives null here, so the language falls back to "en".
        val localeLanguage: String = locale?.language?.lowercase(Locale.ROOT) ?: "en"
        // Both "uk" and "ru" device languages get the Ukrainian UI. Every other language gets
        // English.
        val appLocale =
            if (localeLanguage == "uk" || localeLanguage == "ru") LocaleListCompat.forLanguageTags("uk")
            else LocaleListCompat.forLanguageTags("en")
        // This sets the per-app locale for the whole app, overriding the system locale for its
        // resources.
        // From API 33 AppCompat hands it to the framework only through a live activity, and none
        // exists yet here, so the framework's LocaleManager is set directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            getSystemService(LocaleManager::class.java).applicationLocales = LocaleList.forLanguageTags(appLocale.toLanguageTags())
        else AppCompatDelegate.setApplicationLocales(appLocale)

        startKoin {
            androidContext(this@App)

            modules(listOf(
                presentationDi,
                domainDi,
                dataDi,
                networkDi,
                serviceDi,
                dbDi
            ))
        }
    }
}
