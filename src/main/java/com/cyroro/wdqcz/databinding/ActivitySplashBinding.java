package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mivono.base.databinding.LoadingBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootConstraint;
    @NonNull
    public final ImageView animIcon;
    @NonNull
    public final ConstraintLayout animIconGroup;
    @NonNull
    public final LoadingBinding loading;
    @NonNull
    public final ImageView logoIcon;
    @NonNull
    public final TextView nameIcon;

    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootConstraint, ImageView animIcon, View splashRoot, ConstraintLayout animIconGroup, LoadingBinding loading, ImageView logoIcon, LottieAnimationView nameLayout, TextView nameIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootConstraint = rootConstraint;
        this.animIcon = animIcon;
        this.animIconGroup = animIconGroup;
        this.loading = loading;
        this.logoIcon = logoIcon;
        this.nameIcon = nameIcon;
    }
}
