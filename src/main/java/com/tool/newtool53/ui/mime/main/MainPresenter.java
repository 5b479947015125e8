/*
 * Contract for the main screen's presenter, adding one data-initialisation entry point to the base
 * presenter.
 */
package com.tool.newtool53.ui.mime.main;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;

public interface MainPresenter extends BasePresenter {

    void initData(Context context);
}
