/*
 * Plain View that hands corner-radius drawing to a RadiusViewDelegate created in the constructor.
 * Changes to enabled and selected are passed on to the delegate. Layout recomputes the radius as
 * half the height when the delegate asks for it, and measuring can force a square size.
 */
package com.mivono.widget.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mivono.widget.radius.delegate.RadiusViewDelegate;

/**
 * 自定义带圆角的View，它也能用于布局内
 */
public class RadiusView extends View {

    public RadiusViewDelegate delegate;

    public RadiusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RadiusViewDelegate(this, context, attrs);
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Guards calls made before the constructor has assigned delegate.
        if (delegate != null) {
            delegate.refresh();
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (delegate != null) {
            delegate.setSelected(selected);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (delegate != null) {
            if (delegate.isRadiusHalfHeight()) {
                // Integer division, e.g. height 50 gives radius 25 and height 51 also gives 25.
                delegate.setRadius(getHeight() / 2);
            }
            // The refresh runs after layout so the delegate applies its state at the final size.
            delegate.refresh();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (delegate != null && delegate.isWidthHeightEqual()) {
            //保证为正方形
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // If either measured side is zero, the code falls through to a normal measure.
            if (width > 0 && height > 0) {
                // Takes the larger side and measures again with EXACTLY in both directions, e.g.
                // 80x120 becomes 120x120.
                int size = Math.max(width, height);
                int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
                super.onMeasure(newWidthMeasureSpec, newWidthMeasureSpec);
                return;
            }
        }
        //原有逻辑
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
