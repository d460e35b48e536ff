/*
 * Inflates the homepage and class bindings under Robolectric. It checks that the root is a
 * LinearLayout tagged with its binding, and, by reflection over the public View fields, that every
 * view field was found.
 */
package com.albevex.miaowu.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.albevex.miaowu.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    private fun assertEveryViewBound(binding: ViewDataBinding) {
        assertTrue(binding.root is LinearLayout)
        assertSame(binding, binding.root.tag)
        // javaClass.fields returns public fields including inherited ones, so the views declared
        // on the abstract base binding are covered.
        val views = binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) }
        assertTrue(views.isNotEmpty())
        views.forEach { assertNotNull(it.name, it.get(binding)) }
    }

    @Test
    fun homepageAndClassLayoutsInflateWithEveryViewBound() {
        val inflater = LayoutInflater.from(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        assertEveryViewBound(FragmentHomepageBinding.inflate(inflater))
        assertEveryViewBound(FragmentClassBinding.inflate(inflater))
    }
}
