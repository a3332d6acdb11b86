// Stand-in for the Coohua ad SDK's rewarded video listener (a plain stand-in: ad services are not rebuilt).
package adsdk;

import android.view.View;

public interface AdEventListener2 {
    void onVideoComplete();

    void onAdShow();

    void onAdClick(View view);

    void onAdPause();

    void onInstalled();

    void onAdResume();

    void onVideoInfo(long onlyHasVideo, long contentType);

    void onDownloadFinished();

    void onReward();

    void onAdClose();
}
