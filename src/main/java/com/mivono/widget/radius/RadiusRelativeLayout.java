/*
 * A RelativeLayout that its delegate clips to a rounded outline; callers set the radius through
 * getDelegate and then call refresh.
 */
package com.mivono.widget.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.mivono.widget.radius.delegate.RadiusViewDelegate;

/** A RelativeLayout with rounded corners. */
public class RadiusRelativeLayout extends RelativeLayout {
    private final RadiusViewDelegate delegate;

    public RadiusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RadiusViewDelegate(this, context, attrs);
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }
}
