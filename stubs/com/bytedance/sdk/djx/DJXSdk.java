// Stand-in for the DJX drama SDK (a plain stand-in: the drama service is not rebuilt).
// start() answers on the main looper: true once init() has run, else false. The service signs a
// login request with a SHA-256 digest of its parts and logs in any request that carries a sign.
// The drama home widget only holds its parameters: there is no drama catalogue to show.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public final class DJXSdk {
    public interface StartListener {
        void onStartComplete(boolean started, String message);
    }

    private static DJXSdkConfig config;

    private DJXSdk() {
    }

    public static void init(Context context, String configName, DJXSdkConfig sdkConfig) {
        config = sdkConfig;
    }

    private static volatile boolean startSuccess;

    public static void start(StartListener listener) {
        boolean started = config != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            startSuccess = started;
            listener.onStartComplete(started, started ? "" : "not initialised");
        });
    }

    /** Whether the last start succeeded. */
    public static boolean isStartSuccess() {
        return startSuccess;
    }

    public static IDJXService service() {
        return SERVICE;
    }

    public static IDJXWidgetFactory factory() {
        return params -> new IDJXWidget() {
            final DJXWidgetDramaHomeParams homeParams = params;
        };
    }

    private static final IDJXService SERVICE = new IDJXService() {
        @Override
        public String getSignString(String biz, String nonce, long timestamp, Map<String, String> params) {
            StringBuilder text = new StringBuilder().append(biz).append('|').append(nonce).append('|').append(timestamp);
            for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
                text.append('|').append(entry.getKey()).append('=').append(entry.getValue());
            }
            try {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                    hex.append(String.format("%02x", b));
                }
                return hex.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void login(String sign, IDJXCallback<DJXUser> callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (TextUtils.isEmpty(sign)) {
                    callback.onError(-1, "no sign");
                } else {
                    callback.onSuccess(new DJXUser(sign.substring(0, Math.min(16, sign.length()))), new DJXOthers());
                }
            });
        }
    };
}
