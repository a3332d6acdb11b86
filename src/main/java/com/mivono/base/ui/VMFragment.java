package com.mivono.base.ui;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.mivono.base.vm.BaseViewModel;

/**
 * A {@link BaseFragment} with a view model of {@link #getViewModelClass()}, made and handed to the binding
 * ({@link #bindViewModel()}) before {@link #initView()}. Kotlin reads it as {@code viewModel} or {@code getViewModel()}.
 */
public abstract class VMFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<B> {
    /** The fragment's own view model. */
    public static final int TYPE_OWN = 1;
    /** The host activity's view model of the class, shared with it. */
    public static final int TYPE_SHARED = 2;

    private VM viewModel;

    public abstract Class<VM> getViewModelClass();

    public VM getViewModel() {
        return viewModel;
    }

    public VM createViewModel(int type) {
        ViewModelProvider provider = type == TYPE_SHARED ? new ViewModelProvider(requireActivity()) : new ViewModelProvider(this);
        return provider.get(getViewModelClass());
    }

    /** Hands the view model to the binding. */
    public void bindViewModel() {
    }

    @Override
    void onBind() {
        viewModel = createViewModel(TYPE_OWN);
        bindViewModel();
    }
}
