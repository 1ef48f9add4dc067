// Stand-in for the Google Mobile Ads (AdMob) SDK's AdView (Java, like the real class, so Kotlin
// callers may write both `adSize = x` and `setAdSize(x)`). A load needs no network: on the main
// looper it shows a plain coloured placeholder of the ad size and reports onAdLoaded, or reports
// a no-fill failure when AdMobStandIn.failLoads is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private Runnable pendingLoad;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** True from loadAd until its result is reported. */
    public boolean isLoading() {
        return pendingLoad != null;
    }

    public void loadAd(AdRequest request) {
        handler.removeCallbacks(pendingLoad);
        pendingLoad = () -> {
            pendingLoad = null;
            LoadAdError error = adSize == null || adUnitId == null
                    ? new LoadAdError(AdMobStandIn.INVALID_REQUEST, "Ad size and ad unit id must be set (AdMob stand-in)")
                    : AdMobStandIn.failLoads ? new LoadAdError(AdMobStandIn.NO_FILL, "No fill (AdMob stand-in)") : null;
            if (error != null) {
                if (adListener != null) adListener.onAdFailedToLoad(error);
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            View placeholder = new View(getContext());
            placeholder.setBackgroundColor(Color.rgb(0xCF, 0xD8, 0xDC));
            removeAllViews();
            addView(placeholder, new LayoutParams(Math.round(adSize.getWidth() * density),
                    Math.round(adSize.getHeight() * density)));
            if (adListener != null) adListener.onAdLoaded();
        };
        handler.post(pendingLoad);
    }

    /** Drops a pending load and the placeholder. */
    public void destroy() {
        handler.removeCallbacks(pendingLoad);
        pendingLoad = null;
        removeAllViews();
    }
}
