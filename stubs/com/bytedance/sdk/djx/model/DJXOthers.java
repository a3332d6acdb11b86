// Stand-in for the DJX drama SDK's extra answer data (a plain stand-in: the drama service is not rebuilt).
package com.bytedance.sdk.djx.model;

public class DJXOthers {
}
