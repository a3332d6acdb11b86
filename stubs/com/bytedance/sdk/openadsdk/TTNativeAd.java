// Stand-in for Pangle's feed ad, as the app reads it (a plain stand-in: ad services are not rebuilt).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeAd {
    View getAdView();

    int getAppScore();

    TTImage getIcon();
}
