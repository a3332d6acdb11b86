/*
 * Binds the splash layout. The constructor maps the root and nine views with ids into a ten-slot
 * array and hands them to the parent's fields in slot order. It then marks the binding dirty. The
 * layout has no variables or expressions, so executeBindings only clears the dirty flag.
 */
package com.cyroro.wdqcz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyroro.wdqcz.R;
import com.mivono.base.databinding.LoadingBinding;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Each value is the slot in the mapBindings array where the view with this id lands; slot
		// 0 is kept for the root.
		sViewsWithIds.put(R.id.root_layout, 1);
		sViewsWithIds.put(R.id.anim_icon, 2);
		sViewsWithIds.put(R.id.splash_container, 3);
		sViewsWithIds.put(R.id.anim_icon_group, 4);
		// Slot 5 holds an included layout, so the constructor wraps it with LoadingBinding.bind,
		// or passes null when that view was not found.
		sViewsWithIds.put(R.id.loading_layout, 5);
		sViewsWithIds.put(R.id.logo_image, 6);
		sViewsWithIds.put(R.id.bottom_bar, 7);
		sViewsWithIds.put(R.id.name_icon, 8);
		sViewsWithIds.put(R.id.ad_container, 9);
	}
	@NonNull
	public final LinearLayout mboundView0;

	public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Ten slots: the root at index 0 and the nine ids above at 1 to 9.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(FrameLayout) bindings[1],
				(ImageView) bindings[2],
				(View) bindings[3],
				(ConstraintLayout) bindings[4],
				bindings[5] != null ? LoadingBinding.bind((View) bindings[5]) : null,
				(ImageView) bindings[6],
				(LottieAnimationView) bindings[7],
				(TextView) bindings[8],
				(FrameLayout) bindings[9]);
		this.mboundView0 = (LinearLayout) bindings[0];
		// Drops the layout tag that marked the root for mapBindings; setRootTag then stores this
		// binding on root so it can be looked up from the view.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Setting bit 0x1 is enough for hasPendingBindings to report true until
			// executeBindings runs.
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
		// Reports every variable id as set without storing the value; no variable fields exist
		// here to hold it.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The field count passed to super is 0, so no field is watched and a change never
		// schedules a rebind.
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
