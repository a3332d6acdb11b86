// Stand-in for the Coohua ad SDK's log switch (a plain stand-in: ad services are not rebuilt).
package adlog;

import android.util.Log;

public final class SdkLog {
    public static boolean debugEnabled;

    private SdkLog() {
    }

    public static void log(String message) {
        if (debugEnabled) {
            Log.d("SdkLog", String.valueOf(message));
        }
    }
}
