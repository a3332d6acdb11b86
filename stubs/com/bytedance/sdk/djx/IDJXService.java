// Stand-in for the DJX drama SDK's account service (a plain stand-in: the drama service is not rebuilt).
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;
import java.util.Map;

public interface IDJXService {
    interface IDJXCallback<T> {
        void onSuccess(T result, DJXOthers others);

        void onError(int code, String message);
    }

    String getSignString(String biz, String nonce, long timestamp, Map<String, String> params);

    void login(String sign, IDJXCallback<DJXUser> callback);
}
