/*
 * Checks that the shipped resources load under Robolectric: each generated view binding inflates
 * against a real activity's inflater, and the lang string resolves for each locale qualifier.
 */
package ua.com.sydetix.airalarm.res

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.com.sydetix.airalarm.AppTest
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.ui.MainActivity

class ResourcesTest : AppTest() {

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val inflater: LayoutInflater = Robolectric.buildActivity(MainActivity::class.java).setup().get().layoutInflater
        val bindings = File("src/main/java/ua/com/sydetix/airalarm/databinding").list()!!.map { it.removeSuffix(".java") }
        // The binding sources are listed from a path relative to the working directory; their
        // count must equal the number of R.layout fields, so a layout without a binding, or an
        // extra file, fails the test.
        assertEquals(R.layout::class.java.fields.size, bindings.size)
        for (name in bindings) {
            val binding = Class.forName("ua.com.sydetix.airalarm.databinding.$name")
                .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            assertNotNull(name, binding.root)
        }
    }

    @Test
    fun stringsResolveInEnglish() {
        assertEquals("en", RuntimeEnvironment.getApplication().getString(R.string.lang))
    }

    @Test
    @Config(qualifiers = "uk")
    fun stringsResolveInUkrainian() {
        assertEquals("uk", RuntimeEnvironment.getApplication().getString(R.string.lang))
    }
}
