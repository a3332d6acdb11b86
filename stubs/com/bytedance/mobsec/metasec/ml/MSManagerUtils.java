// Stand-in for ByteDance MetaSec's entry point (a plain stand-in: the risk-control service is not rebuilt).
// get() answers null for an app key that init() has not seen, as before start-up.
package com.bytedance.mobsec.metasec.ml;

import android.content.Context;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MSManagerUtils {
    private static final Map<String, MSManager> managers = new ConcurrentHashMap<>();

    private MSManagerUtils() {
    }

    public static void init(Context context, MSConfig config) {
        managers.put(config.appKey, new MSManager(config));
    }

    public static MSManager get(String appKey) {
        return managers.get(appKey);
    }
}
