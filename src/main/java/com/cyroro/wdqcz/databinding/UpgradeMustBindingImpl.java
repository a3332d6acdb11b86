/*
 * Binds a LinearLayout root, two plain views, an ImageView, a TextView and a ProgressBar, found by
 * id, with no variables. The two-argument constructor maps the tree into a six-slot array through
 * sViewsWithIds, and the other casts the slots into UpgradeMustBinding's fields. mDirtyFlags marks
 * whether executeBindings still has to run.
 */
package com.cyroro.wdqcz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyroro.wdqcz.R;

public class UpgradeMustBindingImpl extends UpgradeMustBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// These are slots 1 to 5 after the root's slot 0, giving the count 6 passed to
		// mapBindings.
		sViewsWithIds.put(R.id.iconImage, 1);
		sViewsWithIds.put(R.id.titleText, 2);
		sViewsWithIds.put(R.id.backgroundImage, 3);
		sViewsWithIds.put(R.id.message_text, 4);
		sViewsWithIds.put(R.id.progress_bar, 5);
	}
	@NonNull
	public final LinearLayout mboundView0;

	public UpgradeMustBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	public UpgradeMustBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 1 and 2 are passed as plain Views to match the parent's field types; only slots 3
		// to 5 are narrowed.
		super(bindingComponent, root, 0,
				(View) bindings[1],
				(View) bindings[2],
				(ImageView) bindings[3],
				(TextView) bindings[4],
				(ProgressBar) bindings[5]);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Any variable id is accepted and ignored.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
