// Stand-in for the Coohua ad SDK's splash ad (a plain stand-in: ad services are not rebuilt).
// Rendered, it shows a placeholder with a Skip control and reports shown, then time over after
// SHOW_MILLIS, or skipped / clicked when its views are tapped, on the main looper.
package com.coohua.adsdkgroup.model.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import callback.SplashInteractionListener;
import com.coohua.adsdkgroup.config.BaseAdRequestConfig;
import com.coohua.adsdkgroup.model.CAdData;

public class CAdSplashData<T> extends CAdData<T> {
    public static final long SHOW_MILLIS = 5000;

    private SplashInteractionListener listener;

    public CAdSplashData(BaseAdRequestConfig request, T adEntity) {
        super(request, 4, adEntity);
    }

    public void setSplashAdListener(SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void renderSplash(Activity activity, ViewGroup container) {
        if (activity == null || activity.isFinishing()) {
            handler.post(() -> {
                if (listener != null) {
                    listener.onError("no activity");
                }
            });
            return;
        }
        FrameLayout view = placeholder(activity, "Ad", 0xFF1565C0);
        Runnable timeOver = () -> {
            if (listener != null) {
                listener.onAdTimeOver();
            }
        };
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        control(view, "Skip").setOnClickListener(v -> {
            handler.removeCallbacks(timeOver);
            if (listener != null) {
                listener.onAdSkip();
            }
        });
        attach(container, view);
        handler.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
        handler.postDelayed(timeOver, SHOW_MILLIS);
    }
}
