// Stand-in for the Coohua ad SDK's load callback (a plain stand-in: ad services are not rebuilt).
package callback;

public interface AdLoadCallback<T> {
    void onAdLoad(T ad);

    void onAdFail(String message);
}
