// Stand-in for the Coohua ad SDK's privacy controller: the app overrides what the SDK may read (a plain stand-in).
package com.coohua.adsdkgroup.model;

import com.bytedance.sdk.openadsdk.LocationProvider;

public class AdAuthCustomerController {
    public boolean alist() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }

    public LocationProvider getTTLocation() {
        return null;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public String getMacAddress() {
        return null;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }
}
