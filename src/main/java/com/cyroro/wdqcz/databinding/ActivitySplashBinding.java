/*
 * Abstract data binding for the splash screen that stores the layout's views in final fields.
 * Several fields are typed wider than their constructor arguments. bottomBar takes a
 * LottieAnimationView as a plain View, and adContainer takes a FrameLayout as a ViewGroup.
 * splashContainer takes a View that is cast to ViewGroup.
 */
package com.cyroro.wdqcz.databinding;

import android.view.View;
import android.view.ViewGroup;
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
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView animIcon;
    @NonNull
    public final ConstraintLayout animIconGroup;
    /**
     * Binding of the included loading overlay, holding its progress bar and retry text.
     */
    @NonNull
    public final LoadingBinding loadingLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView nameIcon;
    @NonNull
    public final View bottomBar;
    @NonNull
    public final ViewGroup splashContainer;
    @NonNull
    public final ViewGroup adContainer;

    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, ImageView animIcon, View splashContainer, ConstraintLayout animIconGroup, LoadingBinding loadingLayout, ImageView logoImage, LottieAnimationView bottomBar, TextView nameIcon, FrameLayout adContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.animIcon = animIcon;
        this.animIconGroup = animIconGroup;
        this.loadingLayout = loadingLayout;
        this.logoImage = logoImage;
        this.nameIcon = nameIcon;
        this.bottomBar = bottomBar;
        // The cast throws ClassCastException if the view passed in is not a ViewGroup.
        this.splashContainer = (ViewGroup) splashContainer;
        this.adContainer = adContainer;
    }
}
