/* Stand-in for the maker's ad manager (com.viterbi.basecore): the pages that report themselves. */
package com.viterbi.basecore;

public enum PageKey {
    HOME, MINE
}
