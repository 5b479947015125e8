/*
 * Plain stand-in for the maker's ad manager (com.viterbi.basecore), an ad service that is not
 * rebuilt: it shows no ads, and only keeps the personalised-content setting (on by default).
 */
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

public class CoreManager {

    private static final CoreManager INSTANCE = new CoreManager();
    private static final String PERSONALIZED = "personalized";

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
    }

    public void attachWithContainer(Activity activity, ViewGroup container) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void onPageResume(Activity activity, PageKey pageKey) {
    }

    public void onMainCreated(Activity activity) {
    }

    public boolean isPersonalizedEnabled(Context context) {
        return preferences(context).getBoolean(PERSONALIZED, true);
    }

    public void setPersonalizedEnabled(Context context, boolean enabled) {
        preferences(context).edit().putBoolean(PERSONALIZED, enabled).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("basecore", Context.MODE_PRIVATE);
    }
}
