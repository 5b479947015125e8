/* Stand-in for the maker's base library (com.viterbi.common): what a presenter asks of its screen. */
package com.viterbi.common.base;

public interface BaseView {

    void showLoadingDialog();

    void hideLoading();
}
