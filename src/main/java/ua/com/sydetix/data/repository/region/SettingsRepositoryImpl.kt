/*
 * Keeps user settings in SharedPreferences: two boolean flags for notification grant and push
 * permission, and two lists of integer ids (regions and shelters) stored as JSON text. Each list
 * read and write goes through getAdapter, which turns a List<Int> into a JSON array string and
 * back, so a list's getter and setter must use the same key.
 */
package ua.com.sydetix.data.repository.region

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.IOException

import ua.com.sydetix.domain.repository.SettingsRepository

class SettingsRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    private val context: Context
) : SettingsRepository {
    /**
     * These are the SharedPreferences keys; renaming one leaves values stored under the old key
     * unread.
     */
    companion object {
        private const val KEY_NOTIFICATION_GRANTED = "NOTIFY_GRANT"
        private const val KEY_PUSH_ALLOWED = "PUSH_ALLOWED"
        private const val KEY_SAVED_REGION = "SAVED_REGION_V2"
        private const val KEY_SAVED_SHELTER = "SAVED_SHELTER"
    }

    override fun isNotificationsGranted(): Boolean =
        sharedPreferences.getBoolean(KEY_NOTIFICATION_GRANTED, false)


    override fun grantNotifications() {
        sharedPreferences.edit {
            putBoolean(KEY_NOTIFICATION_GRANTED, true)
        }
    }

    /**
     * Defaults to true, so push counts as allowed until disallowPush has stored false.
     */
    override fun isPushAllowed(): Boolean =
        sharedPreferences.getBoolean(KEY_PUSH_ALLOWED, true)


    override fun allowPush() {
        sharedPreferences.edit {
            putBoolean(KEY_PUSH_ALLOWED, true)
        }
    }

    override fun disallowPush() {
        sharedPreferences.edit {
            putBoolean(KEY_PUSH_ALLOWED, false)
        }
    }

    override fun getSavedRegions(): List<Int> {
        val savedRegionsJson = sharedPreferences.getString(KEY_SAVED_REGION, null)
        return if (savedRegionsJson != null) {
            // Malformed stored text makes fromJson throw, and the !! throws if the stored JSON is
            // the literal null.
            getAdapter().fromJson(savedRegionsJson)!!
        } else {
            emptyList()
        }
    }

    override fun saveRegions(regions: List<Int>) {
        val savedRegionsJson = getAdapter().toJson(regions)
        sharedPreferences.edit {
            putString(KEY_SAVED_REGION, savedRegionsJson)
        }
    }

    @Throws(IOException::class)
    override fun getSavedShelters(): List<Int> {
        val savedSheltersJson = sharedPreferences.getString(KEY_SAVED_SHELTER, null)
        return if (savedSheltersJson != null) {
            getAdapter().fromJson(savedSheltersJson)!!
        } else {
            emptyList()
        }
    }

    override fun setSavedShelters(shelters: List<Int>) {
        val savedSheltersJson = getAdapter().toJson(shelters)
        sharedPreferences.edit {
            putString(KEY_SAVED_SHELTER, savedSheltersJson)
        }

    }


    /**
     * A new Moshi instance is built on every call; javaObjectType gives the boxed Integer class,
     * which a generic List type argument needs.
     */
    private fun getAdapter(): JsonAdapter<List<Int>> = Moshi.Builder()
        .build()
        .adapter<List<Int>>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType))

}
