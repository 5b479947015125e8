/* Stand-in for the maker's base library (com.viterbi.common): a failed request. */
package com.viterbi.common.error;

public class RequestError extends Exception {

    public RequestError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
