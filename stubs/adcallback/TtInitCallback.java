// Stand-in for the Coohua ad SDK's Pangle start-up callback (a plain stand-in: ad services are not rebuilt).
package adcallback;

public interface TtInitCallback {
    void onSuccess(boolean success);

    void onFailed(String message);
}
