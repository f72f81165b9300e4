// Stand-in for the host: Robolectric's WallpaperManager shadow names this newer platform class,
// which the SDK 35 android-all jar lacks; without it no activity that gets the WallpaperManager can
// start under Robolectric.
package android.app.wallpaper;

public final class WallpaperDescription {
}
