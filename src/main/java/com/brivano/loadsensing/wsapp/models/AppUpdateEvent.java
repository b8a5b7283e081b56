package com.brivano.loadsensing.wsapp.models;

/**
 * The result of the app update check: failed, no newer version, or the name of the newer
 * version to download.
 */
public final class AppUpdateEvent {
    private final boolean error;
    private final boolean update;
    private final String appVersionName;

    public AppUpdateEvent(boolean error, boolean update, String appVersionName) {
        this.error = error;
        this.update = update;
        this.appVersionName = appVersionName;
    }

    public final boolean isError() {
        return error;
    }

    public final boolean isUpdate() {
        return update;
    }

    public final String getAppVersionName() {
        return appVersionName;
    }
}
