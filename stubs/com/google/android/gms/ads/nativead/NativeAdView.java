// Stand-in for the Google Mobile Ads NativeAdView (20.0+, which no registry serves at a usable
// version). A plain frame that shows no ad: it keeps the call-to-action view it is given and takes
// the ad (the served 19.0.1 SDK's UnifiedNativeAd) without tracking it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View callToActionView;

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
