// Stand-in for the Coohua ad SDK's session holder (a plain stand-in: ad services are not rebuilt).
// It keeps what the app hands it; Pangle's start-up answers on the main looper.
package adsdk;

import adcallback.TtInitCallback;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.coohua.adsdkgroup.hit.UserProperty;
import com.coohua.adsdkgroup.model.AdAuthCustomerController;

public class UserManager {
    public static final UserManager instance = new UserManager();

    private Context context;
    private Application application;
    private String authorization;
    private String appId;
    private boolean filter;
    private boolean regionFilter;
    private AdAuthCustomerController controller;
    private UserProperty userProperty;
    private String gdtAppId;
    private String ksAppId;
    private String ttAppId;

    public static UserManager getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public UserProperty getUserProperty() {
        return userProperty;
    }

    public void setUserProperty(UserProperty userProperty) {
        this.userProperty = userProperty;
    }

    public void initAdSdk(Context context, Application application, String authorization, String appId,
                          String name, boolean filter, boolean enabled, AdAuthCustomerController controller) {
        this.context = context;
        this.application = application;
        this.authorization = authorization;
        this.appId = appId;
        this.filter = filter;
        this.controller = controller;
    }

    public void setRegionFilter(boolean regionFilter) {
        this.regionFilter = regionFilter;
    }

    public void setGdtAppId(String gdtAppId) {
        this.gdtAppId = gdtAppId;
    }

    public void setKsAppId(String ksAppId) {
        this.ksAppId = ksAppId;
    }

    /** Starts Pangle: fails without an app id, as the real SDK does. */
    public void initTtAds(String ttAppId, TtInitCallback callback) {
        this.ttAppId = ttAppId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(ttAppId)) {
                callback.onFailed("no app id");
            } else {
                callback.onSuccess(true);
            }
        });
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    /** The real SDK fetches the user's ad profile from its server; there is none here. */
    public void refreshUserInfo() {
    }
}
