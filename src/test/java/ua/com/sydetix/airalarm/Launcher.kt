package ua.com.sydetix.airalarm

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README), not a test: with the backend replacement running, Robolectric
 * creates the manifest's application, then this launches its MAIN/LAUNCHER activity, runs the main
 * looper until the splash screen has routed, opens the screen it routed to, prints that screen's
 * visible texts and saves it as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher : AppTest() {

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = open(launch)
        println("Started ${activity.javaClass.simpleName} against ${server.baseUrl}")
        val routed = loop(15) { shadowOf(app).peekNextStartedActivity() }
        if (routed != null) activity = open(shadowOf(app).nextStartedActivity)
        loop(5) { null }
        val texts = mutableListOf<String>()
        collect(activity.window.decorView, texts)
        println("Screen: ${activity.javaClass.simpleName}\n  " + texts.joinToString("\n  "))
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/screen.png")
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Runs the main looper, in steps of 100 ms of its clock, for up to [seconds] or until [until] gives a value. */
    private fun <T> loop(seconds: Int, until: () -> T?): T? {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            until()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
