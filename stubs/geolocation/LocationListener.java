// Stand-in for the location SDK's listener (a plain stand-in: a device is not rebuilt).
package geolocation;

import com.baidu.location.BDLocation;

public abstract class LocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
