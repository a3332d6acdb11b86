// Stand-in for the Coohua ad SDK's rewarded video (a plain stand-in: ad services are not rebuilt).
// Shown, it covers the activity with a placeholder and a Close control and reports shown; after
// PLAY_MILLIS it reports video complete and reward verified; Close reports closed (without the
// reward if it comes first). Reports run on the main looper.
package com.coohua.adsdkgroup.model.video;

import adsdk.AdEventListener2;
import android.app.Activity;
import android.widget.FrameLayout;
import com.coohua.adsdkgroup.config.BaseAdRequestConfig;
import com.coohua.adsdkgroup.model.CAdData;

public class CAdVideoData<T> extends CAdData<T> {
    public static final long PLAY_MILLIS = 15000;

    /** The price the SDK's bidding would give; a placeholder has none. */
    public float eCPM;

    private AdEventListener2 listener;

    public CAdVideoData(BaseAdRequestConfig request, T adEntity) {
        super(request, 1, adEntity);
    }

    public void setRewardAdListener(AdEventListener2 listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (activity == null) {
            return;
        }
        FrameLayout view = placeholder(activity, "Video", 0xFF2E7D32);
        Runnable complete = () -> {
            if (listener != null) {
                listener.onVideoComplete();
                listener.onReward();
            }
        };
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick(v);
            }
        });
        control(view, "Close").setOnClickListener(v -> {
            destroy();
            if (listener != null) {
                listener.onAdClose();
            }
        });
        attach(activity.findViewById(android.R.id.content), view);
        handler.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
        handler.postDelayed(complete, PLAY_MILLIS);
    }
}
