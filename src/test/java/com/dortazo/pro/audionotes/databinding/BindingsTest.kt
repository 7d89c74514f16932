/*
 * Inflates every generated view binding under the app's theme and fails on the first binding whose
 * layout cannot be built, naming it. The binding names come from the files in the databinding
 * source folder, so the pinned count must change whenever a layout is added or removed.
 */
package com.dortazo.pro.audionotes.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.dortazo.pro.audionotes.AppTestRunner
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.app
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith

/** Each binding class inflates its layout, so a missing layout, id or resource, or a wrong view type, fails here. */
@RunWith(AppTestRunner::class)
class BindingsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.Theme_VoiceMemo))
        // The path is relative to the test process's working directory; list() returns null there
        // if the folder is absent, and the !! then throws.
        val names = File("src/main/java/com/dortazo/pro/audionotes/databinding").list()!!.map { it.removeSuffix(".java") }.sorted()
        assertEquals(33, names.size)
        for (name in names) {
            val cls = Class.forName("com.dortazo.pro.audionotes.databinding.$name")
            val parent = FrameLayout(inflater.context)
            // A <merge> layout's binding has only inflate(inflater, parent) and attaches to the parent.
            val three = cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
            val binding = try {
                // Passing false builds the views without attaching them to parent. When no
                // three-argument inflate exists, the two-argument form is called instead.
                three?.invoke(null, inflater, parent, false)
                    ?: cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
            } catch (e: InvocationTargetException) {
                // Reflection wraps errors thrown by inflation, so the real cause is unwrapped and
                // tagged with the binding's name.
                throw AssertionError(name, e.targetException)
            }
            assertNotNull(name, (binding as ViewBinding).root)
        }
    }
}
