/*
 * Checks two things in one test. First, every int field of R's nested classes names the resource
 * its id resolves to. Second, every layout listed by either DataBinderMapperImpl inflates through
 * DataBindingUtil into a binding whose class name comes from the layout name.
 */
package com.main.coreai

import android.util.SparseIntArray
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The generator's hand-written R ids name their resources, and every mapped layout of both packages inflates into its binding. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun idsNameTheirResourcesAndLayoutsInflateIntoBindings() {
        val app = RuntimeEnvironment.getApplication()
        val res = app.resources
        // styleable holds int arrays, which getInt cannot read, so it is skipped along with attr.
        for (type in R::class.java.classes.filter { it.simpleName != "attr" && it.simpleName != "styleable" }) {
            for (field in type.fields) {
                val id = field.getInt(null)
                // The field drawable.ic_style_none must resolve to "drawable/ic_style_none". An
                // entry such as "Theme.App" is compared as Theme_App.
                assertEquals(field.name, type.simpleName + "/" + field.name, res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'))
            }
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        for (mapper in listOf(DataBinderMapperImpl::class.java, com.elrino.artimindchatbox.DataBinderMapperImpl::class.java)) {
            // Reads the mapper's private static layout table by reflection; its keys are layout
            // ids.
            val layouts = mapper.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP").apply { isAccessible = true }.get(null) as SparseIntArray
            for (i in 0 until layouts.size()) {
                val name = res.getResourceEntryName(layouts.keyAt(i))
                val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, layouts.keyAt(i), FrameLayout(activity), false)
                // A layout named item_style must give ItemStyleBindingImpl.
                assertEquals(name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl", binding.javaClass.simpleName)
            }
        }
    }
}
