/*
 * Builds MSwitch from an attribute set that names its closed and open drawables. It checks that
 * the switch starts showing the open image. One tap on the icon must make the listener hear false
 * exactly once and leave the close image showing.
 */
package com.cyroro.wdqcz.widget

import com.cyroro.wdqcz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MSwitchTest {
    @Test
    fun tapTurnsOffShowsTheCloseImageAndTells() {
        // Both attributes are set so the switch has an image for each state.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.msw0_closeRes, "@drawable/ic_close")
            .addAttribute(R.attr.msw1_openRes, "@drawable/top_auth")
            .build()
        val switch = MSwitch(RuntimeEnvironment.getApplication(), attrs)
        // assertSame requires the icon to hold the very drawable object the switch keeps, not an
        // equal copy.
        assertSame(switch.switchOpenRes, switch.mBind.icon.drawable)
        val told = mutableListOf<Boolean>()
        switch.setOnCheckedChangeListener { told += it }

        switch.mBind.icon.performClick()

        assertEquals(listOf(false), told)
        assertSame(switch.switchCloseRes, switch.mBind.icon.drawable)
    }
}
