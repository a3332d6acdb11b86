// Stand-in for Pangle's download helper screen; the app only compares its name (a plain stand-in).
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class TTDelegateActivity extends Activity {
}
