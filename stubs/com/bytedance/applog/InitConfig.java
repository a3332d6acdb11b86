// Stand-in for ByteDance AppLog's start-up settings (a plain stand-in: the AppLog service is not rebuilt).
package com.bytedance.applog;

/**
 * Only the logger is ever read back; the other settings are stored and ignored, unlike AppLog.
 */
public class InitConfig {
    public interface ILogger {
        void log(String message, Throwable error);
    }

    private final String appId;
    private final String channel;
    private ILogger logger;
    private boolean autoStart;
    private int uriConfig;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    ILogger getLogger() {
        return logger;
    }
}
