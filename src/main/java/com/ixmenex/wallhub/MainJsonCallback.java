/*
 * Turns a JSON array of photo records into Wallpaper objects and shows them. It clears the
 * activity's wallpaper list, builds one entry per element from its nested urls object, hides the
 * empty view and installs a new DownloadAdapter on the recycler view.
 */
package com.ixmenex.wallhub;

import android.view.View;

import com.ixmenex.wallhub.Utils.DownloadAdapter;
import com.ixmenex.wallhub.Utils.Wallpaper;
import com.ixmenex.wallhub.free.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MainJsonCallback implements com.a.a.v<JSONArray> {

    final MainActivity activity;

    MainJsonCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(JSONArray jsonArray) {
        // Clearing first makes each response replace the list instead of adding to it.
        activity.wallpapers.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            Wallpaper wallpaper = new Wallpaper();
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JSONObject urls = jsonObject.getJSONObject("urls");
                String small = urls.getString("small");
                String large = urls.getString("regular");
                wallpaper.setThumbUrl(small);
                wallpaper.setUrl(large);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activity.wallpapers.add(wallpaper);
        }
        activity.findViewById(R.id.empty).setVisibility(View.GONE);
        // A fresh adapter is built over the same list on every response.
        DownloadAdapter downloadAdapter = new DownloadAdapter(activity, activity.wallpapers);
        activity.recyclerView.setAdapter(downloadAdapter);
    }
}
