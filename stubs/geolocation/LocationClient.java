// Stand-in for the location SDK's client (a plain stand-in: a device is not rebuilt).
// start() reports the device's fix to the listeners on the main looper: the one set with setFix(),
// or, with none set, a failed fix (latitude BDLocation.NO_FIX, type BDLocation.TYPE_FAILED).
// With a scan span > 0 it reports again every span until stop().
package geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.baidu.location.BDLocation;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static volatile BDLocation fix;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationOption option = new LocationOption();
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = fix != null ? fix
                    : new BDLocation(BDLocation.NO_FIX, BDLocation.NO_FIX, BDLocation.TYPE_FAILED, null);
            for (LocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan > 0) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    /** Sets the device's fix, which every later report gives. */
    public static void setFix(double latitude, double longitude, String address) {
        fix = new BDLocation(latitude, longitude, BDLocation.TYPE_FIX, new Address(address));
    }

    /** Takes the fix away: reports fail again. */
    public static void clearFix() {
        fix = null;
    }

    public void registerLocationListener(LocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }
}
