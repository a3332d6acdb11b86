// Stand-in for GDT's feed ad, as the app reads it (a plain stand-in: ad services are not rebuilt).
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
    int getAppScore();

    String getIconUrl();
}
