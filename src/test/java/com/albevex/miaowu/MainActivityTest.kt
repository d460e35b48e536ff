/*
 * Checks under Robolectric three things: the app's launch intent targets MainActivity, the
 * launched activity first shows a TypeFragment in the container, and selecting the second tab
 * swaps in a MineFragment.
 */
package com.albevex.miaowu

import android.os.Looper
import com.google.android.material.tabs.TabLayout
import com.albevex.miaowu.mine.MineFragment
import com.albevex.miaowu.type.TypeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launcherShowsTypeScreenAndTabSwitchesToMine() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val container = R.id.fragmentContainer
        assertTrue(activity.supportFragmentManager.findFragmentById(container) is TypeFragment)
        activity.findViewById<TabLayout>(R.id.tabBar).getTabAt(1)!!.select()
        // The replace transaction is committed asynchronously, so the main looper has to run
        // before the fragment manager reports the new fragment.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(container) is MineFragment)
    }
}
