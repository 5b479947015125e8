/* Stand-in for the maker's base library (com.viterbi.common): GET of a whole address as parsed JSON. */
package com.viterbi.common.base;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    Observable<Object> fetch(@Url String url);
}
