// Stand-in for the Coohua ad SDK's app-download listener (a plain stand-in: the placeholder ads download nothing).
package callback;

public interface DownloadListener {
    void onDownloadProgress(long completed, long totalSize);

    void onIdle();

    void onDownloadActive();

    void onDownloadPaused(String fileName, String appName);

    void onDownloadFinished();

    void onDownloadFailed();

    void onInstalled();
}
