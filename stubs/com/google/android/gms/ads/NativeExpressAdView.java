// Stand-in for AdMob's native express ad view: no ad service is reachable here, so it never loads
// an ad and shows an empty slot.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class NativeExpressAdView extends View {

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
    }
}
