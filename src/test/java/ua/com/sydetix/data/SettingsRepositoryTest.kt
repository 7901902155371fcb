/*
 * Checks that saved regions and shelters read back unchanged and in order, also through a second
 * koin lookup, and that saved regions start out as an empty list.
 */
package ua.com.sydetix.data

import org.junit.Assert.assertEquals
import org.junit.Test
import ua.com.sydetix.airalarm.AppTest
import ua.com.sydetix.domain.repository.SettingsRepository

class SettingsRepositoryTest : AppTest() {

    @Test
    fun savedRegionsAndSheltersSurviveARoundTrip() {
        val repository = koin<SettingsRepository>()
        assertEquals(emptyList<Int>(), repository.getSavedRegions())
        repository.saveRegions(listOf(31, 1401))
        repository.setSavedShelters(listOf(31, 14))
        assertEquals(listOf(31, 1401), koin<SettingsRepository>().getSavedRegions())
        assertEquals(listOf(31, 14), repository.getSavedShelters())
    }
}
