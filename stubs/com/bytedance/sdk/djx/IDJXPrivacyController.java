// Stand-in for the DJX drama SDK's privacy controller (a plain stand-in: the drama service is not rebuilt).
package com.bytedance.sdk.djx;

public abstract class IDJXPrivacyController {
    public boolean isTeenagerMode() {
        return false;
    }
}
