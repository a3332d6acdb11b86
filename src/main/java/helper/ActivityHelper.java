package helper;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

/** Window set-up shared by the market screens: a white status bar with dark icons over their white title bars. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void setup(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
