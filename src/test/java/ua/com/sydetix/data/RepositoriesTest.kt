/*
 * Exercises the repositories through the app's network service against the backend at
 * server.baseUrl. The tests cover the region tree, saving regions and reading their alarms,
 * contacts and donations, shelter files and their staleness, and cached curfew times. Each test
 * takes its repositories from koin. withBaseUrl points the calls at another address through the
 * airalarm.base_url system property for one block.
 */
package ua.com.sydetix.data

import backend.BackendServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import ua.com.sydetix.airalarm.AppTest
import ua.com.sydetix.domain.model.info.InfoModel
import ua.com.sydetix.domain.repository.DataRepository
import ua.com.sydetix.domain.repository.InfoRepository
import ua.com.sydetix.domain.repository.RegionRepository
import ua.com.sydetix.domain.repository.SettingsRepository
import ua.com.sydetix.domain.repository.SheltersRepository

/** The repositories' calls through the app's own Retrofit service, against the running replacement. */
class RepositoriesTest : AppTest() {

    /**
     * The property is reset to server.baseUrl rather than to its previous value, so after a nested
     * call both levels end on the default URL; the finally block resets it even when the block
     * throws.
     */
    private fun <T> withBaseUrl(url: String, block: () -> T): T {
        System.setProperty("airalarm.base_url", url)
        try {
            return block()
        } finally {
            System.setProperty("airalarm.base_url", server.baseUrl)
        }
    }

    @Test
    fun regionsAreSavedOnTheBackendAndTheirAlarmsRead() = runBlocking {
        val regions = koin<RegionRepository>()
        val tree = regions.getRegions().getOrThrow()
        // The regions come back in the backend's order.
        assertEquals(listOf(31, 14, 27, 22), tree.map { it.regionId })
        // tree[1] is region 14: its first district lists communities 140101 and 140102, and its
        // third district has an empty community list rather than null.
        assertEquals(listOf(140101, 140102), tree[1].districts!![0].communities!!.map { it.communityId })
        assertEquals(emptyList<Any>(), tree[1].districts!![2].communities)

        // Saving accepts an id the tree lacks (999999). The backend records the ids as strings, in
        // the given order, under the device's messaging token, and settings keep them as ints.
        assertTrue(regions.saveRegions(listOf(1401, 27, 999999)).getOrThrow())
        val token = koin<com.google.firebase.messaging.FirebaseMessaging>().token.result
        assertEquals(listOf("1401", "27", "999999"), server.savedLocations(token))
        assertEquals(listOf(1401, 27, 999999), koin<SettingsRepository>().getSavedRegions())

        // The unknown id is left out; the others carry their status and alarm types.
        val alarms = regions.getAlarms().getOrThrow()
        assertEquals(listOf(1401 to 1, 27 to 0), alarms.map { it.id to it.status })
        // Each alarm carries its list of alarm types.
        assertEquals(listOf("AIR"), alarms[0].alarmType)
    }

    @Test
    fun aRegionWithoutDistrictsIsKept() {
        // The only region in this data has no districts key; the repository must still give it
        // districts as an empty list, not null.
        val data = File.createTempFile("backend", ".json").apply { writeText("""{"regions": [{"id": 5, "uk": "А", "en": "A"}]}""") }
        val other = BackendServer(data).apply { start() }
        try {
            val tree = withBaseUrl(other.baseUrl) { runBlocking { koin<RegionRepository>().getRegions().getOrThrow() } }
            assertEquals(listOf(5 to emptyList<Any>()), tree.map { it.regionId to it.districts })
        } finally {
            // Stopping in finally frees the extra server's port even when the assertion fails.
            other.stop()
        }
    }

    @Test
    fun regionsFailWhileTheBackendIsDown() = backendDown { runBlocking {
        // A backend that does not answer gives a failed Result instead of throwing.
        assertTrue(koin<RegionRepository>().getRegions().isFailure)
    } }

    @Test
    fun contactsOfEachKindAndDonations() = runBlocking {
        val info = koin<InfoRepository>()
        val contacts = info.getInfo().getOrThrow()
        // Apart from the entry named App hotline, each contact is compared as its kind paired with
        // its link, in backend order.
        assertEquals(
            listOf(InfoModel.Social.PHONE to "101", InfoModel.Social.EMAIL to "support@example.org",
                InfoModel.Social.TG to "@example_alarm_news"),
            contacts.filter { it.nameEn != "App hotline" }.map { it.type to it.link }
        )
        assertEquals(listOf("https://example.org/donate/relief", "https://example.org/donate/shelters"),
            info.getDonate().getOrThrow().map { it.url })
    }

    @Test
    fun contactsFailOnAnErrorStatus() = withBaseUrl(server.baseUrl + "missing/") {
        runBlocking { assertTrue(koin<InfoRepository>().getInfo().isFailure) }
    }

    @Test
    fun sheltersOfSavedRegionsLandInFilesAndAgeAgainstTheUpdateDate() = runBlocking {
        // The saved shelters include 888, for which the backend has no shelters, so loadShelters
        // writes only 31.json.
        koin<SettingsRepository>().setSavedShelters(listOf(31, 888))
        val shelters = koin<SheltersRepository>()
        shelters.loadShelters().getOrThrow()
        val files = File(RuntimeEnvironment.getApplication().filesDir, "regions")
        assertEquals(listOf("31.json"), files.list()!!.toList())
        assertEquals(listOf(31), shelters.getRegions().getOrThrow().map { it.id })

        val categories = shelters.getCategoriesByRegion(31).getOrThrow()
        assertTrue(categories.size > 1)
        val all = shelters.getShelters(31, "").getOrThrow()
        // Filtering by the first category gives a non-empty set that is strictly smaller than the
        // whole region's list.
        assertTrue(shelters.getShelters(31, categories[0]).getOrThrow().size in 1 until all.size)

        // A freshly written file is not stale; dating it to the epoch turns isNeedUpdate on, so
        // staleness follows the file's age.
        assertFalse(shelters.getSheltersLocations().getOrThrow().first { it.regionId == 31 }.isNeedUpdate)
        File(files, "31.json").setLastModified(0)
        assertTrue(shelters.getSheltersLocations().getOrThrow().first { it.regionId == 31 }.isNeedUpdate)

        // An id the backend does not know downloads nothing.
        shelters.downloadMap(888).getOrThrow()
        assertEquals(listOf("31.json"), files.list()!!.toList())
    }

    @Test
    fun commendTimesAreCachedForWhenTheBackendIsDown() {
        koin<SettingsRepository>().saveRegions(listOf(14, 1401, 27))
        val data = koin<DataRepository>()
        // The first call fetches the two times from the backend and stores them in commend.db;
        // with the backend down, the same two times must come back from that database.
        assertEquals(listOf("00:00-05:00", "23:00-05:00"), runBlocking { data.getCommendTimes().getOrThrow() })
        RuntimeEnvironment.getApplication().getDatabasePath("commend.db").let { assertTrue(it.exists()) }
        backendDown {
            assertEquals(listOf("00:00-05:00", "23:00-05:00"), runBlocking { data.getCommendTimes().getOrThrow() })
        }
    }
}
