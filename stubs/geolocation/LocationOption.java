// Stand-in for the location SDK's settings (a plain stand-in: a device is not rebuilt). The device
// has one fix, so the settings change nothing; the scan span is kept (0 = one report per start).
package geolocation;

public class LocationOption {
    public enum LocationMode {
        Battery_Saving
    }

    int scanSpan;

    public void setLocationMode(LocationMode mode) {
    }

    public void setNeedAddress(boolean needAddress) {
    }

    public void setCoordType(String coordType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setIgnoreCacheException(boolean ignore) {
    }

    public void setWifiCacheTimeout(int millis) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }
}
