/*
 * View binding for a loading overlay: a FrameLayout root holding a ProgressBar named load and a
 * TextView named reload. bind requires both children and throws NullPointerException naming the
 * first one missing. The root is exposed both as rootView and as loadingView.
 */
package com.mivono.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyroro.wdqcz.R;

public final class LoadingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ProgressBar load;

    /** The whole overlay, which callers show and hide. */
    @NonNull
    public final View loadingView;

    public LoadingBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar load,
                           @NonNull TextView reload) {
        this.rootView = rootView;
        this.load = load;
        // loadingView is the same FrameLayout as rootView.
        this.loadingView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves the id of the missing view.
        missingId:
        {
            id = R.id.load;
            ProgressBar load = rootView.findViewById(id);
            if (load == null) {
                break missingId;
            }

            id = R.id.reload;
            TextView reload = rootView.findViewById(id);
            if (reload == null) {
                break missingId;
            }

            // The cast requires the bound root to be a FrameLayout.
            return new LoadingBinding((FrameLayout) rootView, load, reload);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a missing reload gives "Missing required view with ID: " followed by the
        // full resource name of R.id.reload.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
