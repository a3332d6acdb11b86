/*
 * Callback that receives the string passed from the web page through MAndroidBridge.
 */
package com.cyroro.wdqcz.business.market.open;

public interface OnPicBrandContentChangedListener {

    void onPicBrandContentChanged(String orgString);
}
