// Stand-in for the Coohua ad SDK's ad event listener (a plain stand-in: ad services are not rebuilt).
package callback;

import android.view.View;

public interface AdEventListener {
    void onRenderFail();

    void onAdTimeOver();

    void onAdShow();

    void onAdClick(View view);

    void onAdSkip();

    void onAdClose();

    void onADStatusChanged();
}
