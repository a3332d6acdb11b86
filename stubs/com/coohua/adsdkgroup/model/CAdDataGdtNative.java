// Stand-in for the Coohua ad SDK's GDT feed ad (a plain stand-in: ad services are not rebuilt).
package com.coohua.adsdkgroup.model;

import com.coohua.adsdkgroup.config.BaseAdRequestConfig;
import com.qq.e.ads.nativ.NativeUnifiedADData;

public class CAdDataGdtNative extends CAdData<NativeUnifiedADData> {
    public CAdDataGdtNative(BaseAdRequestConfig request, int renderType, NativeUnifiedADData adEntity) {
        super(request, renderType, adEntity);
    }
}
