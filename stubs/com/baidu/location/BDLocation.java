// Stand-in for the location SDK's fix (a plain stand-in: a device is not rebuilt).
// The app reads it through the short names e() latitude, h() longitude, f() fix type, b() address.
package com.baidu.location;

import geolocation.Address;

public class BDLocation {
    /** The latitude the SDK gives when it has no fix. */
    public static final double NO_FIX = 4.9E-324;
    /** The fix type the SDK gives when locating failed. */
    public static final int TYPE_FAILED = 62;
    /** The fix type of a fix that was found. */
    public static final int TYPE_FIX = 61;

    private final double latitude;
    private final double longitude;
    private final int locType;
    private final Address address;

    public BDLocation(double latitude, double longitude, int locType, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locType = locType;
        this.address = address;
    }

    public double e() {
        return latitude;
    }

    public double h() {
        return longitude;
    }

    public int f() {
        return locType;
    }

    public Address b() {
        return address;
    }
}
