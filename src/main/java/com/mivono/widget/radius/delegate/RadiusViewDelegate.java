/*
 * Clips its view to a rounded rectangle the size of the view. The radius starts at 0, which gives
 * square corners.
 */
package com.mivono.widget.radius.delegate;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounds the corners of a view (its background and what it draws) by clipping it to a rounded outline.
 */
public class RadiusViewDelegate {
    private final View view;
    private int radius;
    private boolean radiusHalfHeight;
    private boolean widthHeightEqual;

    public RadiusViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        // Without clipping to the outline, the outline would only shape the shadow, not what the
        // view draws.
        view.setClipToOutline(true);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The radius is read each time the outline is asked for, so a new radius shows
                // only after refresh.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
    }

    public void refresh() {
        // invalidateOutline makes the view ask the provider for its outline again.
        view.invalidateOutline();
        view.invalidate();
    }

    public void setSelected(boolean selected) {
        refresh();
    }

    public boolean isRadiusHalfHeight() {
        return radiusHalfHeight;
    }

    public RadiusViewDelegate setRadiusHalfHeight(boolean radiusHalfHeight) {
        this.radiusHalfHeight = radiusHalfHeight;
        return this;
    }

    public RadiusViewDelegate setRadius(int radius) {
        // Call refresh afterwards for the new radius to show.
        this.radius = radius;
        return this;
    }

    public boolean isWidthHeightEqual() {
        return widthHeightEqual;
    }
}
