// Stand-in for AdMob's ad listener: an ad's callbacks, all empty unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
