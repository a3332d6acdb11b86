// Stand-in for the DJX drama SDK's settings (a plain stand-in: the drama service is not rebuilt).
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    boolean debug;
    boolean newUser;
    IDJXRouter router;
    IDJXPrivacyController privacyController;

    public void setPrivacyController(IDJXPrivacyController privacyController) {
        this.privacyController = privacyController;
    }

    public static class Builder {
        private final DJXSdkConfig config = new DJXSdkConfig();

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder newUser(boolean newUser) {
            config.newUser = newUser;
            return this;
        }

        public Builder router(IDJXRouter router) {
            config.router = router;
            return this;
        }

        public DJXSdkConfig build() {
            return config;
        }
    }
}
