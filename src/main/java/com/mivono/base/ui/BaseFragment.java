package com.mivono.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

/**
 * A fragment (screen or popup) of a {@link NoBindActivity}'s stack that shows {@link #getLayoutId()} through its
 * binding. Kotlin reads the binding as {@code binding} or {@code getBinding()}.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment implements View.OnClickListener {
    private B binding;

    public abstract int getLayoutId();

    public B getBinding() {
        return binding;
    }

    public boolean isImmersive() {
        return false;
    }

    public boolean isFullScreen() {
        return false;
    }

    /** False keeps the fragment open on back. */
    public boolean isCancelable() {
        return true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // a fragment over another takes the taps that fall on it
        binding.getRoot().setClickable(true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBind();
        initView();
        initData();
    }

    void onBind() {
    }

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(@NonNull View v) {
    }

    /** True when the fragment took the back press itself. */
    public boolean handleBackPressed() {
        return !isCancelable();
    }

    public void startFragment(String tag, Function0<? extends Fragment> factory) {
        startFragment(tag, factory, null, false);
    }

    public void startFragment(String tag, Function0<? extends Fragment> factory, @Nullable Bundle args) {
        startFragment(tag, factory, args, false);
    }

    /** Shows the fragment named tag over this one, or in its place with replace. */
    public void startFragment(String tag, Function0<? extends Fragment> factory, @Nullable Bundle args, boolean replace) {
        if (getActivity() instanceof NoBindActivity) {
            ((NoBindActivity) getActivity()).navigateFragment(tag, factory, args, replace);
        }
    }

    /** Takes this fragment off the stack. */
    public void close() {
        FragmentActivity host = getActivity();
        if (host instanceof NoBindActivity) {
            ((NoBindActivity) host).closeFragment(this);
        } else if (host != null) {
            host.finish();
        }
    }
}
