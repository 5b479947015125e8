/*
 * Keeps the app-wide values that other code reads as static fields (channel, privacy and terms
 * page addresses, data server base) and, when the process starts, hands the application to
 * utilcodex.
 */
package com.tool.newtool53.common;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class App extends Application {

    public static String channelType = "official";
    public static String appPrivacy = "https://resource.app-data.example/privacy.html";
    public static String appTerms = "https://resource.app-data.example/terms.html";
    /**
     * The data server that the first-run load asks; a run or a test points it at this machine.
     */
    public static String dataServer = "https://resource.app-data.example";

    @Override
    public void onCreate() {
        super.onCreate();
        // Utils.init has to run before utilcodex helpers such as SPUtils, which hold the first-run
        // flag, can reach the application.
        Utils.init(this);
    }
}
