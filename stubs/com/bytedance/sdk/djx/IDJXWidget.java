// Stand-in for a DJX drama SDK screen part (a plain stand-in: the drama service is not rebuilt).
package com.bytedance.sdk.djx;

public interface IDJXWidget {
}
