/*
 * Builds share images and hands them to other apps through explicit intents aimed at fixed
 * components. requestShareUrl fetches a ShareUrl, then fetchShareUrl adds the user's data.
 * loadHeadAndShare loads the avatar, and shareWithBackground loads a remote or asset background;
 * composeAndDispatch then draws the poster and either returns it through a DCall or saves it and
 * launches the intent for the chosen channel. A second path, requestAndShareUrl to
 * shareLevelPoster to composePoster, draws a level poster and always sends it to the moments
 * component. The lazily built repository and use cases are shared by all calls, and every save
 * here writes the same cache file.
 */
package app.share

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.mivono.base.call.DCall
import com.mivono.base.ui.NoBindActivity
import com.mivono.utils.Toast
import com.cyroro.wdqcz.application.App
import com.cyroro.wdqcz.entity.ShareUrl
import com.cyroro.wdqcz.global.GlobalInstance
import com.cyroro.wdqcz.wxapi.AppFileProvider
import crypto.StringDecoder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.random.Random
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge
import app.system.SystemHelper
import app.user.AppRepository
import app.user.GetShareUrlUseCase
import app.user.GetUserMessageUseCase
import app.util.decimalFormat

/**
 * Kotlin object, so there is one instance per process, and the lazily created use cases below are
 * reused by every share request.
 */
object ShareHelper {

    /**
     * Runs once, when the object is first accessed; the decoded result is discarded.
     */
    init {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    @JvmField
    val channelWechatMoments: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val channelSaveLocal: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val channelQqFriend: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val channelQqZone: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * The repository is resolved on first use rather than when the object initialises. Both use
     * cases are built from it in the same deferred way.
     */
    private val repositoryLazy = lazy {
        AppRepository.RepositoryHolder.repository
    }

    private val repository: AppRepository
        get() = repositoryLazy.value

    private val userMessageUseCaseLazy = lazy { GetUserMessageUseCase(repository) }

    fun getUserMessageUseCase() = userMessageUseCaseLazy.value

    private val shareUrlUseCaseLazy = lazy { GetShareUrlUseCase(repository) }

    fun getShareUrlUseCase() = shareUrlUseCaseLazy.value

    /**
     * Explicit target used by shareFileWithText, which serves channelSaveLocal.
     */
    fun getSaveComponent(): ComponentName {
        return ComponentName(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    /**
     * Used for both channelQqFriend and channelQqZone. It relies on launchShareIntent for the null
     * checks and the URI handling.
     */
    fun shareToFriend(fragmentActivity: NoBindActivity?, file: File?) {
        launchShareIntent(fragmentActivity, file, getFriendComponent())
    }

    /**
     * Does nothing if the activity or file is null. Unlike launchShareIntent, it adds a text extra
     * and shows a toast when no activity matches. It does not notify the Cocos bridge on success.
     */
    fun shareFileWithText(fragmentActivity: NoBindActivity?, text: String?, file: File?) {
        if (fragmentActivity != null && file != null) {
            try {
                val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), text)
                // On API 24 and above the file is exposed as a content URI through AppFileProvider
                // with a read grant. Older versions get a plain file URI. Assigning flags replaces
                // any flags already on the intent.
                val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    FileProvider.getUriForFile(App.instance.applicationContext, AppFileProvider::class.java.name, file)
                } else {
                    Uri.fromFile(file)
                }
                intent.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
                intent.component = getSaveComponent()
                // Uses request code 101, the same as launchShareIntent, so a result handler cannot
                // tell the two launches apart by code.
                fragmentActivity.startActivityForResult(intent, 101)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    /**
     * Returns silently if the asset at path cannot be loaded. The level image is scaled to 650x580
     * before the current user's avatar is requested at 110x110. The background asset is loaded
     * inside the callback, so composition starts only after the avatar load reports back, with the
     * bitmap possibly null.
     */
    fun shareLevelPoster(
        fragmentActivity: NoBindActivity,
        shareUrl: ShareUrl,
        path: String,
        levelTitle: String,
        levelContent: String
    ) {
        val levelImage = SystemHelper.loadBitmapFromAssets(path)
        if (levelImage != null) {
            val scaleBitmap = ThumbnailLoader.scaleBitmap(levelImage, 650, 580)
            ThumbnailLoader.loadThumbnail(GlobalInstance.getCurrentUser()?.photoUrl, 110, 110, 3, object : ThumbnailLoader.ImageCallback {
                override fun onImageLoaded(bitmap: Bitmap?) {
                    val bgBitmap = SystemHelper.loadBitmapFromAssets(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    composePoster(fragmentActivity, shareUrl, bgBitmap, scaleBitmap, bitmap, levelTitle, levelContent)
                }
            })
        }
    }

    /**
     * Returns without a callback or share if the background or activity is null. Otherwise it
     * draws on a new ARGB_8888 bitmap the size of the background. Text, card and avatar use fixed
     * pixel positions, while the QR code is placed from the bottom-right corner of the background.
     */
    private fun composeAndDispatch(
        fragmentActivity: NoBindActivity?,
        shareUrl: ShareUrl?,
        bgBitmap: Bitmap?,
        avatarBitmap: Bitmap?,
        channel: String?,
        backCall: DCall<Bitmap?>?
    ) {
        if (bgBitmap == null || fragmentActivity == null) return
        var bitmap: Bitmap? = null

        if (shareUrl != null) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.WHITE

            val composedBitmap = Bitmap.createBitmap(
                bgBitmap.width,
                bgBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            bitmap = composedBitmap

            val canvas = Canvas(composedBitmap)
            canvas.drawBitmap(bgBitmap, 0.0f, 0.0f, paint)

            // The user card spans x 32 to 718 and y 1082 to 1308 with 16px corners. The nickname,
            // ID and avatar below are all offset from its 1082 top.
            val userRect = RectF(32.0f, 1082.0f, 718.0f, 1308.0f)
            paint.color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            canvas.drawRoundRect(userRect, 16.0f, 16.0f, paint)

            // Measured with the paint's default text size, before the size is set below
            val y = paint.fontSpacing + 1082.0f + 44
            paint.textSize = 30.0f
            paint.color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val nickName = shareUrl.nickName
            if (nickName != null) {
                canvas.drawText(nickName, 206.0f, y, paint)
            }

            val userIdText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + shareUrl.userId
            paint.measureText(userIdText)

            // At text size 30 this is 1240 plus one line spacing, placing the ID line under the
            // nickname at x 68.
            val userIdY = 46 + 1082.0f + 112 + paint.fontSpacing
            paint.textAlign = Paint.Align.LEFT
            canvas.drawText(userIdText, 4 + 64.0f, userIdY, paint)

            // The avatar is drawn at (64, 1108) after scaling to 112x112, so it ends at y 1220
            // inside the card. A recycled bitmap is skipped, because drawing it would throw.
            val avatarTop = 26 + 1082.0f
            if (avatarBitmap != null && !avatarBitmap.isRecycled) {
                canvas.drawBitmap(ThumbnailLoader.scaleBitmap(avatarBitmap, 112, 112), 64.0f, avatarTop, paint)
            }

            // With a 176px QR code, this leaves a 60px right margin and a 54px bottom margin. For
            // a 750x1334 background, left = 514 and top = 1104.
            val qrCodeLeft = bgBitmap.width - 176 - 60.0f
            val qrCodeTop = bgBitmap.height - 176 - 54.0f

            val content = shareUrl.content
            if (content != null) {
                paint.textAlign = Paint.Align.LEFT
                // Content starts 1.3 line spacings below the nickname baseline, at x 214.
                var webDescY = y + paint.fontSpacing * 1.3f
                var startIndex = 0
                // Wrap the content into lines of at most 240px
                while (startIndex < content.length) {
                    // breakText returns how many characters from startIndex fit in 240px, so each
                    // pass draws one line and moves startIndex past it.
                    val endIndex = startIndex + paint.breakText(content, startIndex, content.length, false, 240.0f, null)
                    canvas.drawText(content, startIndex, endIndex, 214.0f, webDescY, paint)
                    webDescY += paint.fontSpacing
                    startIndex = endIndex
                }
            }

            val qrUrl = shareUrl.url
            if (qrUrl != null) {
                paint.color = Color.BLACK
                // The QR code is read from ThumbnailLoader's cache path for a 176x176 entry. If
                // that file is missing or undecodable, decodeFile returns null and no QR code is
                // drawn.
                val cachedBitmap = BitmapFactory.decodeFile(ThumbnailLoader.getCachedPath(qrUrl, 176, 176))
                if (cachedBitmap != null) {
                    canvas.drawBitmap(cachedBitmap, qrCodeLeft, qrCodeTop, paint)
                }
            }
        }

        // A callback takes priority. It receives the composed bitmap, or null when shareUrl was
        // null, and nothing is saved or shared.
        if (backCall != null) {
            backCall.back(bitmap)
            return
        }

        // A null or unrecognised channel ends here with no share. Every branch saves with width 0,
        // so all channels overwrite the same cache file.
        if (channel != null) {
            when (channel) {
                channelWechatMoments -> shareToMoments(fragmentActivity, saveBitmapToCache(bitmap, 0))
                channelQqFriend, channelQqZone -> shareToFriend(fragmentActivity, saveBitmapToCache(bitmap, 0))
                channelSaveLocal -> shareFileWithText(fragmentActivity, "", saveBitmapToCache(bitmap, 0))
            }
        }
    }

    /**
     * The avatar is requested at 56x56. The callback may deliver null, in which case
     * composeAndDispatch just leaves the avatar out.
     */
    fun loadHeadAndShare(
        fragmentActivity: NoBindActivity,
        shareUrl: ShareUrl,
        channel: String?,
        backCall: DCall<Bitmap?>?
    ) {
        ThumbnailLoader.loadThumbnail(shareUrl.userHeadImg, 56, 56, 30, object : ThumbnailLoader.ImageCallback {
            override fun onImageLoaded(bitmap: Bitmap?) {
                shareWithBackground(fragmentActivity, shareUrl, bitmap, channel, backCall)
            }
        })
    }

    /**
     * On failure the error goes to activity.handleFailure. On success a ShareUrl is built from the
     * user message plus the given url and content. Each channel first checks through SystemHelper
     * that its target component is available, and shows a toast if it is not. Any other channel
     * value does nothing.
     */
    fun fetchShareUrl(
        activity: NoBindActivity,
        channel: String?,
        userLevel: String?,
        shareUrl: String?,
        content: String?
    ) {
        getUserMessageUseCase().invoke(Unit) {
            it.fold({ activity.handleFailure(it) }, { message ->
                val url = ShareUrl()
                url.userHeadImg = message.userData?.photoUrl
                // Stays null when the message has no userData, and the ID line then shows only its
                // decoded prefix followed by "null".
                url.userId = message.userData?.userId?.toString()
                url.url = shareUrl
                url.nickName = message.userData?.nickName
                url.content = content

                when (channel) {
                    channelWechatMoments, channelSaveLocal -> {
                        if (SystemHelper.hasSecondaryComponent()) {
                            loadHeadAndShare(activity, url, channel, null)
                        } else {
                            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }

                    channelQqFriend, channelQqZone -> {
                        if (SystemHelper.hasPrimaryComponent()) {
                            loadHeadAndShare(activity, url, channel, null)
                        } else {
                            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                }
            })
        }
    }

    /**
     * A null activity means no request is made. The request runs in the activity's lifecycleScope,
     * so it is cancelled when the activity is destroyed. Failure shows a toast after
     * handleFailure; success draws and shares the level poster.
     */
    fun requestAndShareUrl(
        activity: NoBindActivity?,
        levelImage: String,
        title: String,
        content: String
    ) {
        if (activity != null) {
            getShareUrlUseCase().invoke(
                Unit,
                activity.lifecycleScope
            ) {
                it.fold({
                    activity.handleFailure(it)
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }, {
                    shareLevelPoster(activity, it, levelImage, title, content)
                })
            }
        }
    }

    /**
     * Makes two requests in sequence. Only url and content from the share URL response are passed
     * on, and the nickname, avatar and ID come from the later user message request.
     */
    fun requestShareUrl(fragmentActivity: NoBindActivity?, channel: String?) {
        if (fragmentActivity != null) {

            getShareUrlUseCase().invoke(
                Unit,
                fragmentActivity.lifecycleScope
            ) {
                it.fold({
                    fragmentActivity.handleFailure(it)
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }, {
                    fetchShareUrl(
                        fragmentActivity,
                        channel,
                        null,
                        it.url,
                        it.content
                    )
                })
            }
        }
    }

    /**
     * The directory under the app cache is created if missing. The file name is a decoded prefix,
     * then width, then a decoded suffix, so calls with the same width reuse one file; width 0
     * gives the same name every time. It returns null when an IOException occurs or when compress
     * reports failure.
     */
    fun saveBitmapToCache(bitmap: Bitmap?, width: Int): File? {
        val sb = StringBuilder()
            .append(App.instance.cacheDir.absolutePath)
            .append(File.separator)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .toString()

        val file = File(sb)
        if (!file.exists()) {
            file.mkdir()
        }

        val file2 = File(
            "${sb}${File.separator}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${width}${
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }"
        )
        var fileOutputStream: FileOutputStream? = null
        try {
            // The old file is removed and recreated so the new JPEG does not mix with the bytes of
            // a previous poster.
            if (file2.exists()) {
                file2.delete()
            }
            file2.createNewFile()
            fileOutputStream = FileOutputStream(file2)

            // JPEG at quality 100, so any transparency in the ARGB bitmap is flattened.
            if (bitmap != null && !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                return null
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            // Runs on every exit, including the early returns, so the stream is always closed once
            // opened.
            fileOutputStream?.close()
        }

        return file2
    }

    /**
     * Always sends the result to the moments component, whatever channel the flow started from. If
     * shareUrl is null, the blank bitmap of background size is still saved and shared.
     */
    private fun composePoster(
        fragmentActivity: NoBindActivity?,
        shareUrl: ShareUrl?,
        bgBitmap: Bitmap?,
        levelBitmap: Bitmap?,
        avatarBitmap: Bitmap?,
        levelTitle: String,
        levelContent: String?
    ) {
        if (bgBitmap != null && fragmentActivity != null) {
            val poster =
                Bitmap.createBitmap(bgBitmap.width, bgBitmap.height, Bitmap.Config.ARGB_8888)
            if (shareUrl != null) {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                val canvas = Canvas(poster)
                canvas.drawBitmap(bgBitmap, 0.0f, 0.0f, paint)

                paint.color = Color.BLACK
                paint.isFakeBoldText = true
                paint.textSize = 45.0f

                // Centres the title on the 750px wide poster
                val measureText = paint.measureText(levelTitle).toInt()
                val x = ((750 - measureText) shr 1).toFloat()

                canvas.drawText(levelTitle, x, 300.0f, paint)
                // Only the colour changes here, so the prefix and suffix are still drawn bold at
                // size 45.
                paint.color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                val y = 300.0f
                val prefixText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val suffixText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // A negative offset ends the prefix exactly where the title starts. The suffix
                // then begins at x + measureText, where the title ends, and both share baseline
                // 300.
                val startPos = -paint.measureText(prefixText).toInt()

                canvas.drawText(prefixText, x + startPos, y, paint)
                canvas.drawText(suffixText, x + measureText, y, paint)

                if (levelBitmap != null) {
                    // The 650x580 level image at (50, 312) covers x 50 to 700 and y 312 to 892,
                    // just below the title.
                    canvas.drawBitmap(levelBitmap, 50.0f, 312.0f, paint)
                }
                paint.textAlign = Paint.Align.LEFT
                paint.textSize = 30.0f
                paint.color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The value is uniform in [40, 98) and is formatted with the shared decimalFormat
                // before being placed into the content line.
                val winRate = Random.nextDouble(40.0, 98.0)
                val contentText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + levelContent +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        decimalFormat.format(winRate) +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Lines up to 690px wide are drawn at x 27, with baselines from 932 plus one line
                // spacing. height keeps growing so the hint below continues directly under the
                // last content line.
                var height = paint.fontSpacing
                var startIndex = 0

                while (true) {
                    if (startIndex < contentText.length) {
                        val count = paint.breakText(
                            contentText,
                            startIndex,
                            contentText.length,
                            false,
                            690.0f,
                            null
                        )
                        val endIndex = startIndex + count
                        canvas.drawText(
                            contentText,
                            startIndex,
                            endIndex,
                            27.0f,
                            932.0f + height,
                            paint
                        )
                        height += paint.fontSpacing
                        startIndex = endIndex
                    } else {
                        break
                    }
                }

                // Wrapped with the same 690px rule and the same running height, so the hint block
                // follows the content block without a gap.
                val hint = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var startIndexC = 0

                while (true) {
                    if (startIndexC < hint.length) {
                        val counC = paint.breakText(
                            hint,
                            startIndexC, hint.length, false, 690.0f,
                            null
                        )
                        val endIndexC = startIndexC + counC
                        canvas.drawText(hint, startIndexC, endIndexC, 27.0f, 932.0f + height, paint)
                        height += paint.fontSpacing
                        startIndexC = endIndexC
                    } else {
                        break
                    }
                }

                // Drawn unscaled at (33, 1200), so its size depends on the 110x110 request in
                // shareLevelPoster.
                if (avatarBitmap != null) {
                    canvas.drawBitmap(avatarBitmap, 33.0f, 1200.0f, paint)
                }

                // The nickname comes from the current user and the ID from shareUrl. Both lines
                // are drawn only when the user and the nickname are non-null.
                val user = GlobalInstance.getCurrentUser()
                if (user != null) {
                    val nickName = user.nickName
                    if (nickName != null) {
                        paint.color = Color.BLACK
                        paint.textSize = 36.0f
                        canvas.drawText(nickName, 160.0f, 1244.0f, paint)
                        paint.textSize = 28.0f
                        canvas.drawText(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + shareUrl.userId.orEmpty(),
                            160.0f,
                            1300.0f,
                            paint
                        )
                    }
                }

                val qrUrl = shareUrl.url
                if (qrUrl != null) {
                    paint.color = Color.BLACK
                    // A 170x170 cached QR code is placed at (552, 1146), so it ends at x 722 and y
                    // 1316.
                    val cachedBitmap = BitmapFactory.decodeFile(ThumbnailLoader.getCachedPath(qrUrl, 170, 170))
                    if (cachedBitmap != null) {
                        canvas.drawBitmap(cachedBitmap, 552.0f, 1146.0f, paint)
                    }
                }
            }

            val savedBitmap = saveBitmapToCache(poster, 0)
            shareToMoments(fragmentActivity, savedBitmap)
        }
    }

    /**
     * When bgimage is non-empty, it is loaded into a Glide SimpleTarget. If that load fails, the
     * bgStr asset is used instead, and the same asset is used when bgimage is empty. On every
     * branch composeAndDispatch runs once with the same avatar, channel and callback.
     */
    fun shareWithBackground(
        fragmentActivity: NoBindActivity,
        shareUrl: ShareUrl,
        bitmap: Bitmap?,
        channel: String?,
        backCall: DCall<Bitmap?>?
    ) {
        val bgStr = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!TextUtils.isEmpty(shareUrl.bgimage)) {
            ThumbnailLoader.loadInto(
                fragmentActivity,
                shareUrl.bgimage,
                object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        composeAndDispatch(fragmentActivity, shareUrl, resource, bitmap, channel, backCall)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        composeAndDispatch(fragmentActivity, shareUrl, SystemHelper.loadBitmapFromAssets(bgStr), bitmap, channel, backCall)
                    }
                }
            )
        } else {
            composeAndDispatch(fragmentActivity, shareUrl, SystemHelper.loadBitmapFromAssets(bgStr), bitmap, channel, backCall)
        }

    }

    /**
     * Target used by shareToMoments, which serves channelWechatMoments and every level poster.
     */
    fun getMomentsComponent(): ComponentName {
        return ComponentName(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    fun shareToMoments(fragmentActivity: NoBindActivity?, file: File?) {
        launchShareIntent(fragmentActivity, file, getMomentsComponent())
    }

    /**
     * Does nothing if the activity or file is null. The file URI is built as in shareFileWithText,
     * but without a text extra.
     */
    fun launchShareIntent(fragmentActivity: NoBindActivity?, file: File?, component: ComponentName?) {
        if (fragmentActivity != null && file != null) {
            val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                FileProvider.getUriForFile(App.instance.applicationContext, AppFileProvider::class.java.name, file)
            } else {
                Uri.fromFile(file)
            }
            intent.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            intent.component = component

            // The Cocos callback fires with an empty string as soon as startActivityForResult
            // returns, which is before the share completes. If no activity matches, the exception
            // is only logged: there is no toast and no callback.
            try {
                fragmentActivity.startActivityForResult(intent, 101)
                NativeCallCocosBridge.CallbackFunction(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ).callback("")
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Target used by shareToFriend, which serves both QQ channels.
     */
    fun getFriendComponent(): ComponentName {
        return ComponentName(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
