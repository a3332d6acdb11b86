// Stand-in for XUI's SuperTextView (a plain stand-in for the widget library's row view): the app's
// layouts only place it and the app only clicks it, so it is a text view showing android:text.
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
