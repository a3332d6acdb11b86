/*
 * An AppCompatImageView that its delegate clips to a rounded outline; callers set the radius
 * through getDelegate and then call refresh.
 */
package com.mivono.widget.radius;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.mivono.widget.radius.delegate.RadiusViewDelegate;

/** An ImageView with rounded corners. */
public class RadiusImageView extends AppCompatImageView {
    private final RadiusViewDelegate delegate;

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RadiusViewDelegate(this, context, attrs);
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }
}
