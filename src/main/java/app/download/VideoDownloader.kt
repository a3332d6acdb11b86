/*
 * Downloads one video's URL into the video cache directory, saving it as a file named from the
 * URL's hash key. It records that key as true in MMKV only when the bytes written equal the length
 * the server declared. While running, run keeps the video in VideoCache.downloadingVideos and
 * removes it once the transfer ends. It then zeroes both byte counters and clears isBusy, so the
 * same instance can take another video afterwards.
 */
package app.download

import com.mivono.data_core.share.CoreMMKV
import com.cyroro.wdqcz.entity.SimpleVideoBean
import crypto.StringDecoder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URL

class VideoDownloader(
    var video: SimpleVideoBean,
    @Volatile var isBusy: Boolean = false
) : Runnable {
    /**
     * Grows by each chunk written during run and is set back to zero when run finishes, so it
     * shows progress only while a download is active.
     */
    var downloadedBytes: Long = 0
    var contentLength: Long = 0
    override fun run() {
        var urlConnection: HttpURLConnection? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            VideoCache.downloadingVideos.add(video)
            urlConnection = URL(video.url).openConnection() as? HttpURLConnection ?: return
            // 发送请求
            urlConnection.requestMethod = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            urlConnection.connectTimeout = 30000
            urlConnection.readTimeout = 30000
            urlConnection.connect()
            // 下载
            val file = File(VideoCache.cacheDir)
            val fileToSave = File(
                file,
                VideoCache.hashKey(video.url) + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            if (!fileToSave.exists()) {
                fileToSave.createNewFile()
            }
            // FileOutputStream truncates an existing file, so every run rewrites the cached file
            // from its first byte instead of appending.
            fileOutputStream = FileOutputStream(fileToSave)
            val buffer = ByteArray(4096)
            var bytesRead: Int
            // HttpURLConnection reports -1 when the server sends no length, and that keeps the
            // completion check after the transfer false.
            contentLength = urlConnection.contentLength.toLong()
            val httpStatus = urlConnection.responseCode
            // For any other status the loop is skipped, which leaves an empty file and no
            // completion flag.
            if (httpStatus == HttpURLConnection.HTTP_OK || httpStatus == HttpURLConnection.HTTP_PARTIAL) {
                do {
                    bytesRead = urlConnection.inputStream.read(buffer)
                    if (bytesRead != -1) {
                        fileOutputStream.write(buffer, 0, bytesRead)
                        downloadedBytes += bytesRead.toLong()
                    }
                } while (bytesRead != -1)
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The nested try lets disconnect and the file close still run when closing the input
            // stream throws.
            try {
                try {
                    urlConnection?.inputStream?.close()
                } finally {
                    urlConnection?.disconnect()
                    fileOutputStream?.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Example: a 1048576-byte body read in full stores true for the key, while a read that
        // stops at 500000 bytes, or an unknown length of -1, stores nothing.
        if (contentLength > 0 && downloadedBytes == contentLength) {
            CoreMMKV.mmkv.encode(VideoCache.hashKey(video.url), true)
        }
        VideoCache.downloadingVideos.remove(video)
        downloadedBytes = 0
        contentLength = 0
        // isBusy is @Volatile, so another thread that checks it sees the downloader free once this
        // write happens.
        isBusy = false
    }

    /**
     * Two downloaders are equal when they hold equal videos and the same busy state; hashCode
     * combines the same two values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoDownloader) return false

        if (video != other.video) return false
        if (isBusy != other.isBusy) return false

        return true
    }

    override fun hashCode(): Int {
        var result = video.hashCode()
        result = 31 * result + if (isBusy) 1 else 0
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + video + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isBusy + ")"
    }
}
