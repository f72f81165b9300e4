/*
 * Plain data holder for one wallpaper: its id, thumbnail URL and full-image URL, each null until
 * its setter is called.
 */
package com.ixmenex.wallhub.Utils;

/**
 * equals and hashCode are not overridden, so two objects with the same id are still distinct, and
 * the adapters' b(int) returns identity hashes.
 */
public class Wallpaper
{
    private String thumbUrl, id;
    public String url;

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getThumbUrl()
    {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl)
    {
        this.thumbUrl = thumbUrl;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id=id;
    }

}
