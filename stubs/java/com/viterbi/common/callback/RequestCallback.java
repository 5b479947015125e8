/* Stand-in for the maker's base library (com.viterbi.common): a request's answer; an error is toasted. */
package com.viterbi.common.callback;

import com.viterbi.common.error.RequestError;
import com.viterbi.common.util.ToastUtil;

public abstract class RequestCallback {

    public abstract void onSuccess(Object success);

    public void onError(RequestError error) {
        ToastUtil.show(error.getMessage());
    }
}
