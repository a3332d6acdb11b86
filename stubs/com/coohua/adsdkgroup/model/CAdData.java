// Stand-in for the Coohua ad SDK's loaded ad (a plain stand-in: ad services are not rebuilt).
// The ad is a placeholder: a solid-colour view with a word on it. It reports shown, clicked and
// closed to the app's listener on the main looper, as the SDK does.
package com.coohua.adsdkgroup.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import callback.AdEventListener;
import callback.DislikeListener;
import callback.DownloadListener;
import com.coohua.adsdkgroup.config.BaseAdRequestConfig;
import java.util.List;
import java.util.UUID;

public class CAdData<T> {
    public interface InteractionType {
        int DOWNLOAD = 1;
    }

    /** What the SDK's server would say about the ad: the slot it filled and the hit id of this load. */
    public static class Config {
        public final int adid;
        public final String hid;

        Config(int adid, String hid) {
            this.adid = adid;
            this.hid = hid;
        }
    }

    public final Config config;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final int renderType;
    private final T adEntity;
    private AdEventListener adEventListener;
    private DownloadListener downloadListener;
    private DislikeListener dislikeListener;
    private View shown;

    public CAdData(BaseAdRequestConfig request, int renderType, T adEntity) {
        this.config = new Config(request.getRequestPosId(), UUID.randomUUID().toString());
        this.renderType = renderType;
        this.adEntity = adEntity;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "";
    }

    public int getAdType() {
        return 0;
    }

    public int getMaterialType() {
        return 0;
    }

    public String getImageUrl() {
        return null;
    }

    public int getInteractionType() {
        return 0;
    }

    /** 1 feed, 2 draw, 3 template, 4 full screen. */
    public int getRenderType() {
        return renderType;
    }

    public T getAdEntity() {
        return adEntity;
    }

    public void renderDraw(ViewGroup container) {
        renderTemplate(container);
    }

    public void renderTemplate(ViewGroup container) {
        if (container == null) {
            return;
        }
        FrameLayout view = placeholder(container.getContext(), "Ad", 0xFF37474F);
        view.setOnClickListener(this::click);
        show(container, view);
    }

    public void renderScreen(Activity activity) {
        if (activity == null) {
            return;
        }
        FrameLayout view = placeholder(activity, "Ad", 0xFF263238);
        view.setOnClickListener(this::click);
        control(view, "Close").setOnClickListener(v -> {
            destroy();
            if (adEventListener != null) {
                adEventListener.onAdClose();
            }
        });
        show(activity.findViewById(android.R.id.content), view);
    }

    public void registerClickView(Activity activity, ViewGroup parent, List<View> clickViews, List<View> creativeViews) {
        for (View view : clickViews) {
            if (view != null) {
                view.setOnClickListener(this::click);
            }
        }
        for (View view : creativeViews) {
            if (view != null) {
                view.setOnClickListener(this::click);
            }
        }
    }

    public void setAdEventListener(AdEventListener listener) {
        this.adEventListener = listener;
    }

    /** Kept, not called: a placeholder ad offers no app to download. */
    public void setDownLoadListener(DownloadListener listener) {
        this.downloadListener = listener;
    }

    /** Kept, not called: a placeholder ad has no dislike menu. */
    public void setDislikeListener(DislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void destroy() {
        if (shown != null && shown.getParent() instanceof ViewGroup) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        shown = null;
        handler.removeCallbacksAndMessages(null);
    }

    /** A placeholder has nothing paused to resume. */
    public void resume() {
    }

    private void click(View view) {
        if (adEventListener != null) {
            adEventListener.onAdClick(view);
        }
    }

    private void show(ViewGroup container, View view) {
        if (attach(container, view)) {
            handler.post(() -> {
                if (adEventListener != null) {
                    adEventListener.onAdShow();
                }
            });
        }
    }

    /** Adds the placeholder to its host, filling it, and remembers it for {@link #destroy()}. */
    protected boolean attach(ViewGroup container, View view) {
        if (container == null) {
            return false;
        }
        shown = view;
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }

    /** A solid-colour view with a word in its middle. */
    protected static FrameLayout placeholder(Context context, String word, int colour) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(colour);
        view.setClickable(true);
        TextView text = new TextView(context);
        text.setText(word);
        text.setTextColor(Color.WHITE);
        text.setTextSize(28);
        view.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    /** A worded control in the placeholder's top right corner (close, skip). */
    protected static TextView control(FrameLayout placeholder, String word) {
        TextView control = new TextView(placeholder.getContext());
        control.setText(word);
        control.setTextColor(Color.WHITE);
        control.setBackgroundColor(0xCC000000);
        control.setPadding(24, 12, 24, 12);
        placeholder.addView(control, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return control;
    }
}
