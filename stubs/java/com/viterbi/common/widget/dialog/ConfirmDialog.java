/* Stand-in for the maker's base library (com.viterbi.common): the answer to a confirm dialog. */
package com.viterbi.common.widget.dialog;

public class ConfirmDialog {

    public interface Listener {
        void confirm();

        void cancel();
    }
}
