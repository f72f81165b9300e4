/*
 * Ad callback for WallpaperActivity: each time a() fires it draws a random number and, roughly
 * three times in ten, calls a() on the interstitial ad.
 */
package com.ixmenex.wallhub;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

class WallpaperAdListener extends AdListener {

    final WallpaperActivity activity;
    final InterstitialAd interstitialAd;

    WallpaperAdListener(WallpaperActivity activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void a() {
        Random rand = new Random();
        // nextInt(20) + 1 gives 1 to 20; six of those (3, 6, 9, 12, 15, 18) are divisible by 3, so
        // the chance is 6/20.
        int randomNum = rand.nextInt(20) + 1;
        if (randomNum % 3 == 0) {
            interstitialAd.a();
        }
    }
}
