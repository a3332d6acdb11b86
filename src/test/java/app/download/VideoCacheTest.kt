package app.download

import backend.BackendStandIn
import com.cyroro.wdqcz.entity.SimpleVideoBean
import com.mivono.data_core.share.CoreMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.waitFor
import java.util.Stack
import java.util.concurrent.locks.ReentrantLock

// A download that fails before its length is known leaves the video uncached, its downloader free, and the next
// request goes to the remote file again. The timer shares the download pool with the callers under one lock.
@RunWith(RobolectricTestRunner::class)
class VideoCacheTest {

    @Test
    fun aFailedDownloadStaysUncachedAndIsTriedAgain() {
        val video = SimpleVideoBean(url = BackendStandIn.start() + "video/file")
        val downloader = VideoDownloader(video, true)
        downloader.run()

        assertFalse(CoreMMKV.mmkv.decodeBool(VideoCache.hashKey(video.url), false))
        assertFalse(downloader.isBusy)
        assertFalse(VideoCache.downloadingVideos.contains(video))
        assertEquals(video.url, VideoCache.resolveUrl(video))
    }

    @Test
    fun theTimerTakesNoDownloaderWhileAVideoIsBeingScheduledAndThenTakesTheQueuedOne() {
        val base = BackendStandIn.start()
        VideoCache.resolveUrl(SimpleVideoBean(url = base + "video/file?n=1")) // starts the timer
        val lock = cacheField("lock") as ReentrantLock
        @Suppress("UNCHECKED_CAST") val queue = cacheField("beanStack") as Stack<SimpleVideoBean>
        val pool = cacheField("taskPool") as List<*>
        lock.lock() // as schedule() holds it while it takes a downloader from the pool
        val before = pool.size
        queue.push(SimpleVideoBean(url = base + "video/file?n=2"))
        Thread.sleep(5500) // the timer ticks every five seconds
        assertEquals(before, pool.size)
        lock.unlock()
        waitFor { queue.isEmpty() }
        assertTrue(queue.isEmpty())
    }

    private fun cacheField(name: String) = (VideoCache::class.java.getDeclaredField("$name\$delegate")
        .apply { isAccessible = true }.get(null) as Lazy<*>).value
}
