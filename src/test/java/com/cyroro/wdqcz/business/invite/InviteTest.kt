/*
 * Each test resets BackendStandIn, whose current user acts as the master. addFriends creates users
 * whose masterId points at that master. The view-model tests call loaders and then wait for
 * LiveData values with waitFor, and the form test runs a fragment inside a NoBindActivity. The QR
 * and thumbnail tests use native graphics so real pixels are drawn.
 */
package com.cyroro.wdqcz.business.invite

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.share.ShareHelper
import app.share.ThumbnailLoader
import backend.BackendStandIn
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.mivono.base.ui.NoBindActivity
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import qrcode.QrCodeSaver
import java.io.File
import testing.waitFor

// Invite and earn against the backend stand-in: the invite page's and the friends list's data, the QR code, the code form,
// sharing the poster and its thumbnails.
@RunWith(RobolectricTestRunner::class)
class InviteTest {
    /**
     * A getter, so every read returns the current user of the state that reset left.
     */
    private val master get() = BackendStandIn.state.current

    @Before
    fun setUp() {
        BackendStandIn.start()
        BackendStandIn.reset()
    }

    private fun addFriends(vararg names: String) = names.forEach { BackendStandIn.state.addUser(it).masterId = master.id }

    @Test
    fun invitePageDataAndShareUrlComeFromTheServer() {
        addFriends("a")
        val vm = InviteMoneyViewModel()
        vm.loadInviteData()
        vm.loadShareUrl()
        waitFor { vm.getInviteData().value != null && vm.getShareLink().value != null }
        assertEquals(1, vm.getInviteData().value!!.friendCount)
        // friendCount counts the one friend added, and the share link ends with the invite path
        // carrying this master's id.
        assertTrue(vm.getShareLink().value!!.endsWith("/invite?masterId=${master.id}"))
    }

    @Test
    fun friendsListShowsTheAskedPageAndRefreshReplacesIt() {
        addFriends("a", "b", "c")
        val vm = FriendsViewModel()
        vm.refresh()
        waitFor { vm.friends.value != null }
        // page, size and status go under one hidden key, so the last one (status 2) is sent as page and size
        assertEquals(listOf("c"), vm.friends.value!!.map { it.prenticeName })
        assertTrue(vm.allLoaded.value!!) // fewer rows than a page: all loaded, load more asks nothing
        addFriends("d")
        vm.refresh()
        // The wait is for two rows, and the next line checks them as the whole list, so refresh
        // replaces the list rather than appending to it.
        waitFor { vm.friends.value!!.size == 2 }
        assertEquals(listOf("c", "d"), vm.friends.value!!.map { it.prenticeName })
    }

    @Test
    fun anEmptyInviterCodeIsRefusedWithoutACall() {
        val activity = Robolectric.buildActivity(NoBindActivity::class.java).setup().get()
        activity.navigateFragment(FillCodeFragment::class.java.name, { FillCodeFragment() })
        val form = activity.currentFragment as FillCodeFragment
        // Submitting with the code field empty shows exactly one toast and keeps the form as the
        // current fragment. The master's masterId stays 0.
        form.binding.tvSubmit.performClick()
        waitFor { ShadowToast.shownToastCount() > 0 }
        assertEquals(1, ShadowToast.shownToastCount())
        assertSame(form, activity.currentFragment)
        assertEquals(0, master.masterId)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun qrCodeFileReadsBackAsTheShareUrlAndADirectoryIsNoFile() {
        val dir = org.robolectric.RuntimeEnvironment.getApplication().cacheDir
        val file = File(dir, "qr.png")
        // Saves a 196 by 196 QR image of the URL and reads the PNG back as an ARGB pixel array.
        // ZXing's QRCodeReader must then return the same text.
        assertTrue(QrCodeSaver.save("http://127.0.0.1/invite?masterId=7", 196, 196, file.path))
        val bitmap = file.inputStream().buffered().use { BitmapFactory.decodeStream(it) }
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals("http://127.0.0.1/invite?masterId=7", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
        // Saving to a path that is a directory returns false.
        assertFalse(QrCodeSaver.save("x", 98, 98, dir.path))
    }

    @Test
    fun aPosterSharedToAnAppThatIsNotInstalledTellsTheGameNothing() {
        val activity = Robolectric.buildActivity(NoBindActivity::class.java).setup().get()
        // With checkActivities(true), starting an activity that nothing can handle fails, as it
        // does for a share target that is not installed.
        shadowOf(activity.application).checkActivities(true)
        val calls = Cocos2dxJavascriptJavaBridge.evaluated.size
        // Saves the 75 by 134 bitmap to cache and shares it. The number of calls evaluated on the
        // game's JavaScript bridge must stay the same.
        ShareHelper.shareToMoments(activity, ShareHelper.saveBitmapToCache(Bitmap.createBitmap(75, 134, Bitmap.Config.ARGB_8888), 0))
        assertEquals(calls, Cocos2dxJavascriptJavaBridge.evaluated.size)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aThumbnailAskedWithNoSizeComesAtTheDefaultSize() {
        var loaded: Bitmap? = null
        // A null source with width and height 0 must yield a 220 by 220 bitmap. The callback has
        // to run before loadThumbnail returns, because loaded is read at once.
        ThumbnailLoader.loadThumbnail(null, 0, 0, 3, object : ThumbnailLoader.ImageCallback {
            override fun onImageLoaded(bitmap: Bitmap?) { loaded = bitmap }
        })
        assertEquals(listOf(220, 220), listOf(loaded!!.width, loaded!!.height))
    }
}
