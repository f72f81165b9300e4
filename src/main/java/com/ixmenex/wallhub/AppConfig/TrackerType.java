package com.ixmenex.wallhub.AppConfig;

/**
 * Class for all the type of trackers used in the app
 */
public enum TrackerType {
    APP_TRACKER,
    GLOBAL_TRACKER;
}
