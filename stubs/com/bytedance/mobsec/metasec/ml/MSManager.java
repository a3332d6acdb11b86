// Stand-in for ByteDance MetaSec's manager (a plain stand-in: the risk-control service is not rebuilt).
// It keeps the ids and the scene events it is handed; getReports() lists the events in order.
package com.bytedance.mobsec.metasec.ml;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MSManager {
    private final List<String> reports = new CopyOnWriteArrayList<>();
    private String deviceId;
    private String installId;

    MSManager(MSConfig config) {
        this.deviceId = config.deviceId;
        this.installId = config.installId;
    }

    public void report(String event) {
        reports.add(event);
    }

    public void setBDDeviceID(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setInstallID(String installId) {
        this.installId = installId;
    }

    public List<String> getReports() {
        return reports;
    }
}
