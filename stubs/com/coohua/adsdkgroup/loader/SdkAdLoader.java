// Stand-in for the Coohua ad SDK's loader (a plain stand-in: ad services are not rebuilt).
// Each load answers on the main looper, as the SDK does: with a placeholder ad, or with a failure
// when the request names no ad position (id <= 0) or no activity.
package com.coohua.adsdkgroup.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import callback.AdLoadCallback;
import com.coohua.adsdkgroup.config.BaseAdRequestConfig;
import com.coohua.adsdkgroup.model.CAdData;
import com.coohua.adsdkgroup.model.splash.CAdSplashData;
import com.coohua.adsdkgroup.model.video.CAdVideoData;

public final class SdkAdLoader {
    private SdkAdLoader() {
    }

    public static void loadSplash(Activity activity, int posId, boolean gold, String slotId, int timeout,
                                  AdLoadCallback<CAdSplashData<?>> callback) {
        BaseAdRequestConfig request = new BaseAdRequestConfig.Builder().setRequestPosId(posId).build();
        answer(activity, request, callback, () -> new CAdSplashData<>(request, null));
    }

    public static void loadVideo(Activity activity, BaseAdRequestConfig request, AdLoadCallback<CAdVideoData<?>> callback) {
        answer(activity, request, callback, () -> new CAdVideoData<>(request, null));
    }

    /** A request with a parent view gets a template ad for it; one without, a full-screen ad. */
    public static void loadInsertAd(Activity activity, BaseAdRequestConfig request, AdLoadCallback<CAdData<?>> callback) {
        answer(activity, request, callback, () -> new CAdData<>(request, request.getParentView() != null ? 3 : 4, null));
    }

    private interface Maker<A> {
        A make();
    }

    private static <A> void answer(Activity activity, BaseAdRequestConfig request, AdLoadCallback<A> callback, Maker<A> maker) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (request.getRequestPosId() <= 0) {
                callback.onAdFail("no ad position");
            } else if (activity == null) {
                callback.onAdFail("no activity");
            } else {
                callback.onAdLoad(maker.make());
            }
        });
    }
}
