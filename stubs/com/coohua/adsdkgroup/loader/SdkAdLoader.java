// Stand-in for the Coohua ad SDK's loader (a plain stand-in: ad services are not rebuilt).
// Each load answers on the main looper, as the SDK does: with a placeholder ad, or with a failure
// when the request names no ad position (id <= 0) or no activity. The SDK's server decides how each
// position's interstitial is drawn: here renderTypes, which whoever runs it may set.
package com.coohua.adsdkgroup.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import callback.AdLoadCallback;
import com.coohua.adsdkgroup.config.BaseAdRequestConfig;
import com.coohua.adsdkgroup.model.CAdData;
import com.coohua.adsdkgroup.model.splash.CAdSplashData;
import com.coohua.adsdkgroup.model.video.CAdVideoData;
import java.util.HashMap;
import java.util.Map;

public final class SdkAdLoader {
    /** Render type (1 feed, 2 draw, 3 template, 4 full screen) by ad position, as the SDK's server sets it. */
    public static final Map<Integer, Integer> renderTypes = new HashMap<>();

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

    /** A position without a render type gets a template ad when the request has a parent view; else a full-screen ad. */
    public static void loadInsertAd(Activity activity, BaseAdRequestConfig request, AdLoadCallback<CAdData<?>> callback) {
        Integer type = renderTypes.get(request.getRequestPosId());
        answer(activity, request, callback, () -> new CAdData<>(request,
                type != null ? type : request.getParentView() != null ? 3 : 4, null));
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
