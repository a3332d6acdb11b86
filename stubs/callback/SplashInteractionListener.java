// Stand-in for the Coohua ad SDK's splash ad listener (a plain stand-in: ad services are not rebuilt).
package callback;

public interface SplashInteractionListener {
    void onAdClicked();

    void onAdTimeOver();

    void onAdShow();

    void onAdSkip();

    void onError(String message);
}
