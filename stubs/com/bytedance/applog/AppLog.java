// Stand-in for ByteDance AppLog (a plain stand-in: the AppLog service is not rebuilt).
// init() registers this install: it makes a device id and an install id at once and reports them to
// the observers on the main looper. It keeps the user id it is handed (getUserUniqueID()).
package com.bytedance.applog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLog {
    private static final List<IDataObserver> observers = new CopyOnWriteArrayList<>();
    private static String did = "";
    private static String iid = "";
    private static String ssid = "";
    private static String userUniqueId;

    private AppLog() {
    }

    public static void addDataObserver(IDataObserver observer) {
        observers.add(observer);
    }

    public static void init(Context context, InitConfig config) {
        if (did.isEmpty()) {
            did = UUID.randomUUID().toString();
            iid = UUID.randomUUID().toString();
            ssid = UUID.randomUUID().toString();
        }
        if (config.getLogger() != null) {
            config.getLogger().log("did " + did + " iid " + iid, null);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IDataObserver observer : observers) {
                observer.onIdLoaded(did, iid, ssid);
            }
        });
    }

    public static String getDid() {
        return did;
    }

    public static String getIid() {
        return iid;
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static String getUserUniqueID() {
        return userUniqueId;
    }
}
