/*
 * Resolves a video to a local cached file when a stored flag marks it as downloaded; otherwise it
 * returns the remote URL and starts or queues a background download. Downloads run on up to 16
 * reusable downloader objects, executed by a thread pool that has no waiting queue. A video that
 * gets no idle downloader, or whose execution is rejected, goes onto a stack capped at 32 entries.
 * A daemon timer, started by the first resolveUrl call, retries from that stack every five
 * seconds. Both schedule and the timer use the pool and the stack while holding the shared lock.
 */
package app.download

import android.os.Environment
import app.system.Preconditions
import com.mivono.data_core.share.CoreMMKV
import com.cyroro.wdqcz.application.App
import com.cyroro.wdqcz.entity.SimpleVideoBean
import crypto.StringDecoder
import hashing.UrlHasher
import java.io.File
import java.util.Stack
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

object VideoCache {



    /**
     * ArrayList that refuses additions beyond maxSize, so the pool holds at most 16 downloaders.
     */
    class TaskPool():ArrayList<VideoDownloader>() {

        private val maxSize: Int = 16

        // Creates a new downloader while the pool is not full, else returns the first idle one
        val availableDownloader: VideoDownloader?
            get() {
                // When the pool is full, this scans every slot for a downloader whose isBusy is
                // false, and returns null if all are busy; callers then queue the video.
                if(size >= maxSize){
                    return {
                        var result:VideoDownloader? = null
                        for (i in 0..<this@TaskPool.maxSize) {
                            if(!this[i].isBusy){result = this[i];break}
                        }
                        result
                    }()
                }
                else{
                    // A new downloader starts with an empty SimpleVideoBean, and callers assign
                    // the real video before executing it.
                    return VideoDownloader(SimpleVideoBean()).also {
                        this@TaskPool.add(it)
                    }
                }
            }

        override fun addAll(elements: Collection<VideoDownloader>): Boolean {
            if(this.size< maxSize) {
                // Only the part that fits is added: with size 14 and 5 elements, 14 + 5 exceeds
                // 16, so just the first 2 are added.
                return if (size + elements.size <= maxSize)
                    super.addAll(elements)
                else
                    super.addAll(elements.toMutableList().subList(0, maxSize - size))
            }
            return false
        }
        override fun contains(element: VideoDownloader) = super.contains(element)

        override fun indexOf(element: VideoDownloader) = super.indexOf(element)

        override fun lastIndexOf(element: VideoDownloader) = super.lastIndexOf(element)

        override fun removeAt(index: Int): VideoDownloader {
            return super.removeAt(index)

        }

        override fun remove(element: VideoDownloader) = super.remove(element)


        override fun add(element: VideoDownloader): Boolean {
            return if (size < maxSize)
                super.add(element)
            else false
        }

        override fun add(index:Int, element: VideoDownloader) {
            // When the pool is full or index is 16 or more, the element is silently not added.
            if (size < maxSize && index < maxSize)
                return super.add(index, element)
            return
        }
    }

    /**
     * Computed once, on first use. It uses the external cache directory when the condition holds,
     * and the internal one when externalCacheDir is null or the condition fails.
     */
    val cacheDir: String by lazy {
        val cachePath: String =
            //判断是否存在储存卡并且是否可以读取
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                (App.instance.externalCacheDir?.absolutePath ?: App.instance.cacheDir.absolutePath) + File.separator + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                App.instance.cacheDir.absolutePath + File.separator + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        cachePath
    }

    fun hashKey(url: String): String = UrlHasher.hash(url)

    fun resolveUrl(video:SimpleVideoBean):String{
        // Reading timer forces its lazy initialisation, which starts the retry timer on the first
        // call.
        timer
        // A true flag stored under the URL's hash marks the file as fully cached; a missing key
        // reads as false.
        if(CoreMMKV.mmkv.decodeBool(hashKey(video.url),false))
        {
            return cacheDir + File.separator + hashKey(video.url) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        else{
            // A video already in downloadingVideos is not scheduled again. The caller gets the
            // remote URL while the download proceeds.
            if(!downloadingVideos.contains(video))schedule(video)
            return video.url
        }
    }

    private val taskPool: TaskPool by lazy { TaskPool() }

    val downloadingVideos:HashSet<SimpleVideoBean> by lazy { HashSet<SimpleVideoBean>() }

    private val beanStack: Stack<SimpleVideoBean> by lazy {
        Stack<SimpleVideoBean>()
    }

    /**
     * SynchronousQueue holds no tasks, so execute is rejected whenever no thread can take the job
     * at once, for example when all 16 threads are busy.
     */
    private val executor by lazy {
        ThreadPoolExecutor(
            5,
            16,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>()
        )
    }

    fun ensureCacheDir() {
        val directory = File(cacheDir)
        if (!directory.exists()) {
            directory.mkdirs()
        }
    }

    private val lock: ReentrantLock by lazy { ReentrantLock() }

    private val timer by lazy {
        // Runs on a daemon thread, first after 3 seconds and then every 5 seconds.
        kotlin.concurrent.timer(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true, 3000, 5000) {
            Preconditions.checkSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + beanStack.size)
            // Stack pops are last in, first out, so the most recently queued video is retried
            // first.
            if(!beanStack.empty()) {
                lock.lock()
                val videoDownloader = taskPool.availableDownloader
                if(videoDownloader!=null) {
                    val task = beanStack.pop()
                    // A popped video already in downloadingVideos is dropped rather than pushed
                    // back.
                    if(!downloadingVideos.contains(task)) {
                        videoDownloader.video = task
                        videoDownloader.isBusy = true
                        try{
                            executor.execute(
                                videoDownloader
                            )
                        }catch (e: RejectedExecutionException){
                            e.printStackTrace()
                            videoDownloader.isBusy = false
                            // A rejected video goes back on the stack for the next tick.
                            beanStack.push(task)
                        }
                    }
                }
                lock.unlock()
            }
        }
    }

    private fun schedule(bean: SimpleVideoBean){
        lock.lock()
        val videoDownloader = taskPool.availableDownloader
        if(videoDownloader!=null){
            videoDownloader.video = bean
            videoDownloader.isBusy = true
            try {
                executor.execute(videoDownloader)
                lock.unlock()
                return
            } catch (e: RejectedExecutionException) {
                e.printStackTrace()
                videoDownloader.isBusy = false
            }
        }
        // removeAt(0) drops the bottom entry, which is the oldest waiting video: at 32 entries,
        // one is removed before the push, so the count stays at 32.
        if(beanStack.size >= 32){
            beanStack.removeAt(0)
        }
        beanStack.push(bean)
        lock.unlock()
    }
}
