// Stand-in for the Coohua ad SDK's Pangle feed ad (a plain stand-in: ad services are not rebuilt).
package com.coohua.adsdkgroup.model;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.coohua.adsdkgroup.config.BaseAdRequestConfig;

public class CAdDataTTAdNative extends CAdData<TTNativeAd> {
    public CAdDataTTAdNative(BaseAdRequestConfig request, int renderType, TTNativeAd adEntity) {
        super(request, renderType, adEntity);
    }
}
