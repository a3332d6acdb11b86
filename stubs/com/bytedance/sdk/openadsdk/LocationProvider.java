// Stand-in for Pangle's location source, handed to the ad SDK by the app (a plain stand-in: ad services are not rebuilt).
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
