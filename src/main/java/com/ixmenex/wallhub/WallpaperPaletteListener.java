/*
 * Palette callback that sets the status bar color from the value palette.a() returns, skipping it
 * when that value is null or the device is below Lollipop, where setStatusBarColor does not exist.
 */
package com.ixmenex.wallhub;

import android.annotation.TargetApi;
import android.os.Build;

class WallpaperPaletteListener implements android.support.v7.d.k {

    final WallpaperActivity activity;

    WallpaperPaletteListener(WallpaperActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void a(android.support.v7.d.e palette) {
        android.support.v7.d.l swatch = palette.a();
        if (swatch != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(swatch.a());
        }
    }
}
