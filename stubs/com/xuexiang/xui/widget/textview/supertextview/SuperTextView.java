// Stand-in for XUI's SuperTextView (a plain stand-in for the widget library's row view): a text view showing
// android:text that the app clicks, with the row's switch (checked state and its listeners) that the app drives.
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

public class SuperTextView extends TextView {
    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    private final Switch switchView;
    private CompoundButton.OnCheckedChangeListener switchListener;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        switchView = new Switch(context);
    }

    public SuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        setOnClickListener(v -> listener.onClickListener(this));
        return this;
    }

    public boolean getSwitchIsChecked() {
        return switchView.isChecked();
    }

    /** Sets the switch without telling the change listener (its first state). */
    public SuperTextView setSwitchIsChecked(boolean checked) {
        return setSwitchIsChecked(checked, true);
    }

    /** Sets the switch; the change listener hears of it unless silent. */
    public SuperTextView setSwitchIsChecked(boolean checked, boolean silent) {
        switchView.setOnCheckedChangeListener(silent ? null : switchListener);
        switchView.setChecked(checked);
        switchView.setOnCheckedChangeListener(switchListener);
        return this;
    }

    public SuperTextView setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchListener = listener;
        switchView.setOnCheckedChangeListener(listener);
        return this;
    }
}
