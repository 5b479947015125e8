/*
 * Stand-in for the maker's base library (com.viterbi.common): a presenter with its view, a Gson and
 * the Retrofit ApiService; request runs on the io scheduler and answers on the main thread.
 */
package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.callback.RequestCallback;
import com.viterbi.common.error.RequestError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BasePresenterImpl<V> implements BasePresenter {

    // Every call names its whole address, so the base address is never asked.
    private static final ApiService API = new Retrofit.Builder().baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(ApiService.class);

    protected V view;
    protected Gson gson = new Gson();
    protected ApiService apiService = API;

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    protected void request(Observable<?> observable, RequestCallback callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, e -> callback.onError(new RequestError(e)));
    }
}
