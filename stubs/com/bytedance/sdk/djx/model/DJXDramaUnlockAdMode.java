// Stand-in for the DJX drama SDK's unlock ad mode (a plain stand-in: the drama service is not rebuilt).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_SPECIFIC
}
