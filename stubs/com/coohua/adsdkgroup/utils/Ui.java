// Stand-in for the Coohua ad SDK's view helper (a plain stand-in: ad services are not rebuilt).
package com.coohua.adsdkgroup.utils;

import android.view.View;

public final class Ui {
    private Ui() {
    }

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
