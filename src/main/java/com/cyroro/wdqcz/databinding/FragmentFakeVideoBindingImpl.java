/*
 * Maps six views with ids under a ConstraintLayout root into slots 1 to 6 of a seven-slot array
 * and passes them in slot order to the base fields. The layout has no variables, so
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.cyroro.wdqcz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyroro.wdqcz.R;
import com.cyroro.wdqcz.business.market.IjkVideoPlayer;

public class FragmentFakeVideoBindingImpl extends FragmentFakeVideoBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.toolbar, 1);
		// The constructor casts slot 2 to IjkVideoPlayer.
		sViewsWithIds.put(R.id.videoView, 2);
		sViewsWithIds.put(R.id.poster, 3);
		sViewsWithIds.put(R.id.duration, 4);
		sViewsWithIds.put(R.id.indicator, 5);
		sViewsWithIds.put(R.id.clickThis, 6);
	}
	@NonNull
	public final ConstraintLayout mboundView0;

	public FragmentFakeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Seven slots: index 0 for the root and 1 to 6 for the ids above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	public FragmentFakeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(View) bindings[1],
				(IjkVideoPlayer) bindings[2],
				(TextView) bindings[3],
				(TextView) bindings[4],
				(ProgressBar) bindings[5],
				(View) bindings[6]);
		// The root is cast to ConstraintLayout, so the layout's top view must be one.
		this.mboundView0 = (ConstraintLayout) bindings[0];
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
				// A non-zero value means executeBindings has not run since the last invalidateAll.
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
		// Returns false because no observable field is registered; the field count passed up is 0.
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
