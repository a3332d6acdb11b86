/*
 * Binds a layout with seven children that have ids. mapBindings places them in slots 1 to 7 of an
 * eight-slot array, and the constructor passes them, cast, in that same order to the base fields.
 * No variables or observed fields exist, so the binding only tracks a dirty flag between
 * invalidateAll and executeBindings.
 */
package com.cyroro.wdqcz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyroro.wdqcz.R;

public class FragmentFakeInstallBindingImpl extends FragmentFakeInstallBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.anime_view, 1);
		// The view in slot 2 must be a LottieAnimationView, or the cast in the constructor throws.
		sViewsWithIds.put(R.id.lottie_view, 2);
		sViewsWithIds.put(R.id.install, 3);
		sViewsWithIds.put(R.id.writeWx, 4);
		sViewsWithIds.put(R.id.cleanWx, 5);
		sViewsWithIds.put(R.id.clickCancel, 6);
		sViewsWithIds.put(R.id.clickPlayAg, 7);
	}
	@NonNull
	public final LinearLayout mboundView0;

	public FragmentFakeInstallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Eight slots: the root plus seven ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	public FragmentFakeInstallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(ImageView) bindings[1],
				(LottieAnimationView) bindings[2],
				(TextView) bindings[3],
				(View) bindings[4],
				(View) bindings[5],
				(View) bindings[6],
				(View) bindings[7]);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Requests the first rebind; until it runs, hasPendingBindings reports true.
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
