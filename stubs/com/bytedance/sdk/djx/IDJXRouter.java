// Stand-in for the DJX drama SDK's router, through which the SDK asks the app to log in (a plain stand-in).
package com.bytedance.sdk.djx;

public interface IDJXRouter {
    void onLogin(IDJXService.IDJXCallback<Boolean> callback);
}
