// Stand-in for AdMob's ad request: it carries nothing, since no ad service is reachable here.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
