package com.bytedance.ttgame.sdk.module.core.internal;

import android.content.Context;

/**
 * The SDK's process-wide core data: one instance for the process, holding the app's Context.
 */
public final class SdkCoreData {
    private static final SdkCoreData INSTANCE = new SdkCoreData();

    private Context appContext;

    private SdkCoreData() {
    }

    public static SdkCoreData getInstance() {
        return INSTANCE;
    }

    /**
     * The library's start: a game calls it once with any Context; the application Context is kept.
     */
    public void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public Context getAppContext() {
        return appContext;
    }
}
