/*
 * Binds a LinearLayout root, an included title layout and a WebView, with no variables. The
 * two-argument constructor maps the tree into a three-slot array. The other wraps slot 1 in its
 * own binding and casts slot 2, then marks the binding dirty until executeBindings clears the
 * flag.
 */
package com.cyroro.wdqcz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyroro.wdqcz.R;

public class WebLayoutBindingImpl extends WebLayoutBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// sIncludes is null, so the included layout's root is found like any view by id in slot 1
		// and bound afterwards.
		sViewsWithIds.put(R.id.pop_module, 1);
		sViewsWithIds.put(R.id.web_view, 2);
	}
	@NonNull
	public final LinearLayout mboundView0;

	public WebLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public WebLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// LayoutWebTitleBinding.bind runs only when slot 1 holds a view; otherwise popModule gets
		// null.
		super(bindingComponent, root, 0,
				bindings[1] != null ? LayoutWebTitleBinding.bind((View) bindings[1]) : null,
				(WebView) bindings[2]);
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
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed, so no change is reported.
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
