// Stand-in for the DJX drama SDK's logged-in user (a plain stand-in: the drama service is not rebuilt).
package com.bytedance.sdk.djx.model;

public class DJXUser {
    private final String id;

    public DJXUser(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "DJXUser{id=" + id + "}";
    }
}
