// Stand-in for ByteDance MetaSec's settings (a plain stand-in: the risk-control service is not rebuilt).
package com.bytedance.mobsec.metasec.ml;

public class MSConfig {
    final String appKey;
    String deviceId;
    String installId;
    String channel;
    int clientType;

    private MSConfig(String appKey) {
        this.appKey = appKey;
    }

    public static class Builder {
        private final MSConfig config;

        /**
         * appSecret is ignored and build() checks nothing, where the SDK's builder uses both
         * credentials.
         */
        public Builder(String appKey, String appSecret) {
            config = new MSConfig(appKey);
        }

        public Builder setBDDeviceID(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        public Builder setClientType(int clientType) {
            config.clientType = clientType;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setInstallID(String installId) {
            config.installId = installId;
            return this;
        }

        public MSConfig build() {
            return config;
        }
    }
}
