package app.download

import backend.BackendStandIn
import com.cyroro.wdqcz.entity.SimpleVideoBean
import com.mivono.data_core.share.CoreMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A download that fails before its length is known leaves the video uncached, its downloader free, and the next
// request goes to the remote file again.
@RunWith(RobolectricTestRunner::class)
class VideoCacheTest {

    @Test
    fun aFailedDownloadStaysUncachedAndIsTriedAgain() {
        val video = SimpleVideoBean(url = BackendStandIn.start() + "video/file")
        val downloader = VideoDownloader(video, true)
        downloader.run()

        assertFalse(CoreMMKV.mmkv.decodeBool(VideoCache.hashKey(video.url), false))
        assertFalse(downloader.isBusy)
        assertFalse(VideoCache.seenBeans.contains(video))
        assertEquals(video.url, VideoCache.resolveUrl(video))
    }
}
