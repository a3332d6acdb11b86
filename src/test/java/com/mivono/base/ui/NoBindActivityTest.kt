/*
 * Exercises NoBindActivity's fragment navigation with the PopupRuler popup. The first test checks
 * that the binding root is the popup's view and that its fields match layout ids, strings and
 * dimensions. It also checks that the close icon pops it. The second pushes two popups under
 * different names, and back must remove them one at a time, top first.
 */
package com.mivono.base.ui

import android.graphics.drawable.GradientDrawable
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.business.invite.PopupRuler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoBindActivityTest {
    /**
     * Each test method gets a new activity, so the two tests never share a back stack.
     */
    private val activity = Robolectric.buildActivity(NoBindActivity::class.java).setup().get()

    @Test
    fun popupInflatesBindsAndClosesOnItsButton() {
        activity.navigateFragment(PopupRuler::class.java.name, { PopupRuler() })
        val popup = activity.currentFragment as PopupRuler
        val binding = popup.binding
        assertSame(popup.requireView(), binding.root)
        // The titleText field is the view with id btn_action, so the field name and the id differ.
        assertSame(binding.root.findViewById(R.id.btn_action), binding.titleText)
        assertEquals(activity.getString(R.string.ruler_title), binding.popModule.tvTitle.text.toString())
        assertEquals(activity.resources.getDimension(R.dimen.ruler_h).toInt(), binding.popModule.ivHeader.layoutParams.height)
        // UiTextView reads its shape attributes by index: the fill colour of the layout is the button's background
        assertEquals(0xFFE53935.toInt(), (binding.titleText.background as GradientDrawable).color!!.defaultColor)

        binding.popModule.ivClose.performClick()
        assertNull(activity.currentFragment)
    }

    @Test
    fun backClosesTheTopFragmentOnly() {
        activity.navigateFragment("first", { PopupRuler() })
        val first = activity.currentFragment
        activity.navigateFragment("second", { PopupRuler() })
        activity.onBackPressed()
        // After one back, the first popup itself is current again, not a new copy.
        assertSame(first, activity.currentFragment)
        activity.onBackPressed()
        assertNull(activity.currentFragment)
    }
}
