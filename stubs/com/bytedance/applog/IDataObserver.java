// Stand-in for ByteDance AppLog's id observer (a plain stand-in: the AppLog service is not rebuilt).
package com.bytedance.applog;

import org.json.JSONObject;

public interface IDataObserver {
    void onIdLoaded(String did, String iid, String ssid);

    void onRemoteIdGet(boolean changed, String did, String ssid, String iid, String oldDid, String oldIid, String oldSsid);

    void onRemoteConfigGet(boolean changed, JSONObject config);

    void onRemoteAbConfigGet(boolean changed, JSONObject config);

    void onAbVidsChange(String vids, String extraVids);
}
