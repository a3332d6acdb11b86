// Stand-in for ijkplayer's player (a plain stand-in: the native player is not rebuilt).
// It shows no picture and makes no sound, but keeps the player's clock and reports on the main
// looper as the player does: prepared (or an error for a missing local file or no source), rendering
// started (onInfo MEDIA_INFO_VIDEO_RENDERING_START) on the first start, and completed when the clock
// reaches the duration. The duration of a local MP4 file is read from its header; a remote source
// has none (0), so it completes as soon as it starts.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Plays nothing: setOption, setDisplay and the stored log level change no behaviour, and the
 * buffering and seek listeners are kept but never called, whereas ijkplayer's native player
 * decodes, draws to the surface and reports buffering. The clock runs on uptime from each start,
 * is frozen into position on pause and is capped at the duration. Completion is a delayed runnable
 * that pause, stop and release cancel, and looping restarts from zero instead of reporting it. The
 * MP4 duration walks the top-level boxes, enters moov and divides mvhd's units by its timescale,
 * so 54000 units at timescale 600 give 90000 ms.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_ERROR = 6;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private static int logLevel;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private String path;
    private boolean prepared;
    private boolean playing;
    private boolean rendered;
    private boolean looping;
    private long duration;
    private long position;
    private long startedAt;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnBufferingUpdateListener onBufferingUpdate;
    private OnSeekCompleteListener onSeekComplete;
    private OnInfoListener onInfo;
    private OnErrorListener onError;

    public static void native_setLogLevel(int level) {
        logLevel = level;
    }

    /** The native options tune decoding; there is none here. */
    public void setOption(int category, String name, long value) {
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setDataSource(String path) throws IOException {
        this.path = path;
    }

    @Override
    public void prepareAsync() {
        handler.post(() -> {
            String local = TextUtils.isEmpty(path) ? null
                    : path.startsWith("file://") ? path.substring(7) : path.contains("://") ? null : path;
            if (TextUtils.isEmpty(path) || (local != null && !new File(local).isFile())) {
                error(MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                return;
            }
            duration = local != null ? mp4Duration(new File(local)) : 0;
            position = 0;
            prepared = true;
            if (onPrepared != null) {
                onPrepared.onPrepared(this);
            }
        });
    }

    @Override
    public void start() {
        if (!prepared || playing) {
            return;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        if (!rendered) {
            rendered = true;
            handler.post(() -> {
                if (onInfo != null) {
                    onInfo.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }
        handler.postDelayed(completion, Math.max(0, duration - position));
    }

    @Override
    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
    }

    @Override
    public void release() {
        stop();
        handler.removeCallbacksAndMessages(null);
        onPrepared = null;
        onCompletion = null;
        onBufferingUpdate = null;
        onSeekComplete = null;
        onInfo = null;
        onError = null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public long getCurrentPosition() {
        return playing ? Math.min(duration, position + SystemClock.uptimeMillis() - startedAt) : position;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdate = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekComplete = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    private void complete() {
        playing = false;
        position = duration;
        if (looping) {
            position = 0;
            start();
        } else if (onCompletion != null) {
            onCompletion.onCompletion(this);
        }
    }

    /** As the player does: an error nobody handles ends playback with a completion. */
    private void error(int what, int extra) {
        boolean handled = onError != null && onError.onError(this, what, extra);
        if (!handled && onCompletion != null) {
            onCompletion.onCompletion(this);
        }
    }

    /** The duration in an MP4 file's movie header (moov/mvhd), or 0 when there is none. */
    private static long mp4Duration(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            return mvhdDuration(in, 0, in.length());
        } catch (IOException e) {
            return 0;
        }
    }

    private static long mvhdDuration(RandomAccessFile in, long start, long end) throws IOException {
        long at = start;
        while (at + 8 <= end) {
            in.seek(at);
            long size = in.readInt() & 0xFFFFFFFFL;
            int type = in.readInt();
            int header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - at;
            }
            if (size < header) {
                return 0;
            }
            if (type == 0x6d6f6f76) { // moov
                return mvhdDuration(in, at + header, at + size);
            }
            if (type == 0x6d766864) { // mvhd
                int version = in.readUnsignedByte();
                in.skipBytes(3 + (version == 1 ? 16 : 8));
                long timescale = in.readInt() & 0xFFFFFFFFL;
                long units = version == 1 ? in.readLong() : in.readInt() & 0xFFFFFFFFL;
                return timescale == 0 ? 0 : units * 1000 / timescale;
            }
            at += size;
        }
        return 0;
    }
}
