// Stand-in for the DJX drama SDK's drama (a plain stand-in: the drama service is not rebuilt).
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;

    @Override
    public String toString() {
        return "DJXDrama{id=" + id + "}";
    }
}
