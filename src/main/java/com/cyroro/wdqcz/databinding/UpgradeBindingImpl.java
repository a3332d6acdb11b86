/*
 * Binds a layout of a LinearLayout root with four ImageViews, a ProgressBar and three TextViews
 * found by id, and no variables. mapBindings fills a nine-slot array from sViewsWithIds, and the
 * second constructor casts each slot into the parent's fields. mDirtyFlags goes to 1 on
 * invalidateAll and back to 0 on executeBindings.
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

public class UpgradeBindingImpl extends UpgradeBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Slot 0 is the root, so the ids take slots 1 to 8 and the array size passed to
		// mapBindings is 9.
		sViewsWithIds.put(R.id.iconImage, 1);
		sViewsWithIds.put(R.id.cancel_image, 2);
		sViewsWithIds.put(R.id.bannerImage, 3);
		sViewsWithIds.put(R.id.download_image, 4);
		sViewsWithIds.put(R.id.progress_bar, 5);
		sViewsWithIds.put(R.id.label_text, 6);
		sViewsWithIds.put(R.id.title_text, 7);
		sViewsWithIds.put(R.id.message_text, 8);
	}
	@NonNull
	public final LinearLayout mboundView0;

	public UpgradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	public UpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(ImageView) bindings[1],
				(ImageView) bindings[2],
				(ImageView) bindings[3],
				(ImageView) bindings[4],
				(ProgressBar) bindings[5],
				(TextView) bindings[6],
				(TextView) bindings[7],
				(TextView) bindings[8]);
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
			// A nonzero flag means the rebind queued by invalidateAll has not run yet.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are observed, so a change never needs a rebind.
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
