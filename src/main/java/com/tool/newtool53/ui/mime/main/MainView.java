/*
 * View contract adding a callback that the presenter fires once the stored article data is ready.
 */
package com.tool.newtool53.ui.mime.main;

import com.viterbi.common.base.BaseView;

public interface MainView extends BaseView {
    void onInitDataComplete();
}
