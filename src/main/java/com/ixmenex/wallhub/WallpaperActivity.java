/*
 * Shows one wallpaper full-screen with zoom and a blurred backdrop, plus menu actions to share it,
 * download it or set it as the wallpaper. onCreate reads the intent's id, check mode and optional
 * preview bitmap. The preview is copied, blurred into blurView and passed to
 * WallpaperPaletteListener, while the full image is requested and delivered to
 * WallpaperBitmapTarget. Share and download need storage write permission on API 23 and up; when
 * it is missing, the request uses code 200 or 300 and onRequestPermissionsResult resumes the
 * action. A download-complete receiver is registered in onResume and unregistered in onPause.
 */
package com.ixmenex.wallhub;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.g_2;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixmenex.wallhub.AppConfig.MainApplication;
import com.ixmenex.wallhub.AppConfig.TrackerType;
import com.ixmenex.wallhub.ui.LoadingNotice;
import com.ixmenex.wallhub.free.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.File;
import java.io.OutputStream;

public class WallpaperActivity extends android.support.v7.a.u {

    ImageViewTouch fullImageView;
    private ImageView blurView;
    private String imageUrl;
    private String imageId;
    private Bitmap image;
    /**
     * Read by both share paths; shareImage returns without doing anything while this is null.
     */
    Bitmap fullBitmap;
    /**
     * Stays 0 when the extra is missing. Mode 0 treats imageId as a wallpaper id, and mode 1
     * treats it as a complete image URL.
     */
    private int checkMode;
    WallpaperManager wallpaperManager;
    DownloadManager downloadManager;
    /**
     * Holds the id returned by the latest enqueue; each new download replaces it.
     */
    long downloadId;
    /**
     * A new receiver is created in each onResume and unregistered in onPause.
     */
    private BroadcastReceiver downloadReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_activity);

        setupViews();

        // Posted so that WallpaperAdRunnable runs after onCreate returns, on this thread's looper.
        new Handler().post(new WallpaperAdRunnable(this));

        // When the intent has no extras, all three values keep their defaults: a null id, mode 0
        // and a null image.
        if (getIntent().getExtras() != null) {
            imageId = getIntent().getStringExtra("id");
            checkMode = getIntent().getIntExtra("check", 0);
            image = getIntent().getExtras().getParcelable("image");
        }

        // The blur works on a copy, while the palette is computed from the unblurred original.
        if (image != null) {
            Bitmap blurBitmap = copyBitmap(image);
            blurBitmap = blur(blurBitmap);
            blurView.setImageBitmap(blurBitmap);
            android.support.v7.d.e.a(image).a(new WallpaperPaletteListener(this));
        }

        // Any mode other than 0 or 1 loads no full image.
        switch (checkMode) {
            case 0:
                imageUrl = "http://wallpapers.wallhaven.cc/wallpapers/full/wallhaven-" + imageId + ".jpg";
                Log.d("full_image", imageUrl);
                loadFullImage(imageUrl);
                break;
            case 1:
                imageUrl = imageId;
                Log.d("full_image", imageUrl);
                loadFullImage(imageUrl);
                break;
            default:
                break;
        }
    }

    private void setupViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        a(toolbar);
        g().a("");
        g().a(true);

        toolbar.setNavigationOnClickListener(new WallpaperCloseListener(this));

        fullImageView = (ImageViewTouch) findViewById(R.id.full_image);
        blurView = (ImageView) findViewById(R.id.blurImage);

        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        // The toolbar starts INVISIBLE, which hides it but keeps its layout space.
        findViewById(R.id.tool_bar).setVisibility(View.INVISIBLE);

        wallpaperManager = WallpaperManager.getInstance(this);

        fullImageView.setDisplayType(it.sephiroth.android.library.imagezoom.j.FIT_TO_SCREEN);

        // The tap, double-tap and drawable-change listeners each receive this activity.
        fullImageView.setSingleTapListener(new ImageZoomListener(this));

        fullImageView.setDoubleTapListener(new ImageZoomStateListener(this));

        fullImageView.setOnDrawableChangedListener(new ImageZoomDrawableListener(this));
    }

    /**
     * Copies the pixels through an int array into a new ARGB_8888 bitmap, the 4-byte layout that
     * the U8_4 element in blur works with. For example, a 500 by 500 image needs a buffer of
     * 250,000 ints, about 1 MB.
     */
    private Bitmap copyBitmap(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap bitmapCopy = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        bitmapCopy.setPixels(pixels, 0, bitmapCopy.getWidth(), 0, 0, bitmapCopy.getWidth(), bitmapCopy.getHeight());
        return bitmapCopy;
    }

    /**
     * Returns fullBitmap as it stands when the call returns, and onCreate ignores that value; the
     * loaded image goes to WallpaperBitmapTarget together with fullImageView.
     */
    private Bitmap loadFullImage(String url) {
        g_2.a(this)
                .a(url)
                .d()
                .a(new WallpaperBitmapTarget(this, fullImageView));

        return fullBitmap;
    }

    /**
     * Returns null for null input. Otherwise it runs a Gaussian blur with radius 10 (the intrinsic
     * accepts radii above 0 up to 25) and returns outputBitmap.
     */
    public Bitmap blur(Bitmap bitmap) {
        if (null == bitmap) return null;

        Bitmap outputBitmap = Bitmap.createBitmap(bitmap);
        // A new RenderScript context is created on every call.
        final RenderScript renderScript = RenderScript.create(this);
        Allocation tmpIn = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);

        //Intrinsic Gaussian blur filter
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        theIntrinsic.setRadius(10.f);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);

        return outputBitmap;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main2, menu);
        return true;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share:
                if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    shareImage(fullBitmap);
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                }
                break;
            case R.id.download:
                if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    LoadingNotice.show(findViewById(R.id.mainLayout), "Download Started");
                    downloadWallpaper();
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
                }
                break;
            case R.id.sethomeWallpaper:
                MainApplication.getInstance().getHandler().post(new WallpaperSetterRunnable(this));
                LoadingNotice.show(findViewById(R.id.mainLayout), "Setting as wallpaper");
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Downloads imageUrl through DownloadManager over mobile data or Wi-Fi into the public
     * Downloads folder, creating the folder if it is absent; for example, id abc123 gives the file
     * wallpaperabc123.jpg.
     */
    private void downloadWallpaper() {
        Uri uri = Uri.parse(imageUrl);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDescription("Wallpaper being downloaded")
                .setTitle(getResources().getString(R.string.app_name));

        request.setVisibleInDownloadsUi(true);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);

        File dest = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        if (!dest.exists()) {
            dest.mkdirs();
        }

        request.setDestinationUri(Uri.fromFile(new File(dest, "wallpaper" + imageId + ".jpg")));
        downloadId = downloadManager.enqueue(request);
    }

    /**
     * Paired with onPause: each onResume registers a fresh receiver, which onPause unregisters
     * before the next resume registers another.
     */
    private void registerDownloadReceiver() {
        downloadReceiver = new DownloadCompleteReceiver(this);

        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(downloadReceiver);
    }

    /**
     * Builds a new interstitial on every call, starts loading it, and gives both the ad and this
     * activity to WallpaperAdListener.
     */
    final void showInterstitialAd() {
        InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_AD_UNIT_ID");

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();

        interstitial.loadAd(adRequest);

        interstitial.a(new WallpaperAdListener(this, interstitial));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Writes the bitmap as a full-quality JPEG into a new MediaStore image entry and shares that
     * entry's URI through a chooser. A null bitmap does nothing, and any failure while writing is
     * printed and stops the share. Each call adds another entry titled "title".
     */
    private void shareImage(Bitmap bitmap) {

        if (bitmap != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "title");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

            Uri uri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            OutputStream outstream;
            try {
                outstream = getContentResolver().openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
                outstream.close();
            } catch (Exception e) {
                System.err.println(e.toString());
                return;
            }

            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        }
    }

    /**
     * True on API 23 and up, since LOLLIPOP_MR1 is API 22.
     */
    private boolean needsRuntimePermission() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean hasPermission(String permission) {
        return !needsRuntimePermission() || checkSelfPermission(permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] grantResults) {
        // Nothing to do when the storage permission was refused
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Code 200 resumes sharing fullBitmap and code 300 resumes the download, matching the
        // codes requested in onOptionsItemSelected.
        switch (requestCode) {
            case 200:
                shareImage(fullBitmap);
                break;
            case 300:
                LoadingNotice.show(findViewById(R.id.mainLayout), "Download Started");
                downloadWallpaper();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Must stay paired with the unregister in onPause, which assumes a receiver was registered
        // here.
        registerDownloadReceiver();

        // Sends the wallpaper-screen label and a new AppViewBuilder hit through the app tracker on
        // every resume.
        Tracker tracker = ((MainApplication) getApplicationContext()).getTracker(TrackerType.APP_TRACKER);
        tracker.a("Wallhub - Wallpaper Screen");
        tracker.a(new HitBuilders.AppViewBuilder().a());
    }
}
