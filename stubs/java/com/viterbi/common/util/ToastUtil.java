/* Stand-in for the maker's base library (com.viterbi.common): a short toast. */
package com.viterbi.common.util;

import com.blankj.utilcode.util.ToastUtils;

public class ToastUtil {

    public static void show(String message) {
        ToastUtils.showShort(message);
    }
}
