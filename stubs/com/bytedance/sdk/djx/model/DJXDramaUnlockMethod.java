// Stand-in for the DJX drama SDK's unlock method (a plain stand-in: the drama service is not rebuilt).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD
}
