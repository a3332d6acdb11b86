/*
 * Exposes one method to JavaScript in a WebView and hands its string argument straight to the
 * listener given at construction.
 */
package com.cyroro.wdqcz.business.market.open;

import android.webkit.JavascriptInterface;

public class MAndroidBridge {
    private final OnPicBrandContentChangedListener mListener;

    public MAndroidBridge(OnPicBrandContentChangedListener listener) {
        mListener = listener;
    }

    @JavascriptInterface
    public void onPicBrandContentChanged(String orgString) {
        mListener.onPicBrandContentChanged(orgString);
    }
}
