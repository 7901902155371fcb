package ua.com.sydetix.airalarm

import backend.BackendServer
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Base of the app's tests: the manifest's App starts Koin, the backend replacement answers. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = BackendServer()
            server.start()
            System.setProperty("airalarm.base_url", server.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Runs [block] while the backend replacement is down, then starts it again on its port. */
    fun <T> backendDown(block: () -> T): T {
        val port = server.port
        server.stop()
        try {
            return block()
        } finally {
            server.start(port)
        }
    }

    inline fun <reified T : Any> koin(): T = get(T::class.java)

    /** Runs the main looper until [done] holds, letting IO work on other threads finish. */
    fun idleUntil(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }
}
