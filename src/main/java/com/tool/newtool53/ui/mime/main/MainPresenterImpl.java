/*
 * On first launch this downloads three article lists in a fixed chain. Each step resolves a data
 * id to a file URL, downloads the file, tags every article with a kind label, inserts the articles
 * and starts the next step. Only the last step sets the "initData" preference, hides the loading
 * dialog and notifies the view. Later launches find the flag and only notify the view. A failure
 * stops the chain with the flag still unset, so the next initData starts again from the first
 * list.
 */
package com.tool.newtool53.ui.mime.main;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.tool.newtool53.common.App;
import com.tool.newtool53.dao.DatabaseManager;
import com.tool.newtool53.entitys.ArticleEntity;
import com.tool.newtool53.entitys.VtbBaseResult;
import com.viterbi.common.base.BasePresenterImpl;
import com.viterbi.common.callback.RequestCallback;
import com.viterbi.common.error.RequestError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainPresenterImpl extends BasePresenterImpl<MainView> implements MainPresenter {


    public MainPresenterImpl(MainView view) {
        super(view);
    }

    /**
     * First step of the chain; its success starts loadHerbs. Every entity gets the same kind label
     * before the insert, so the articles can later be queried by kind.
     */
    private void loadBodyAcupoints(Context context) {
        String dataId = "EFKVHZYC1060260014473883648";
        fetchOssUrl(dataId, new RequestCallback() {
            @Override
            public void onSuccess(Object success) {
                // The callback delivers an untyped Object, so it is serialised back to JSON and
                // parsed into the typed list.
                List<ArticleEntity> data = gson.fromJson(gson.toJson(success), new TypeToken<List<ArticleEntity>>() {
                }.getType());
                for (ArticleEntity entity : data) {
                    entity.setKind("\u4eba\u4f53\u7a74\u4f4d");
                }
                DatabaseManager.getInstance(context.getApplicationContext()).getArticleEntityDao().insert(data);
                loadHerbs(context);
            }
        });
    }

    /**
     * Last step of the chain. It is the only place the "initData" flag is written, and it runs
     * only after all three inserts have happened.
     */
    private void loadRecipes(Context context) {
        String dataId = "LDZEZIOA1057034823513944064";
        fetchOssUrl(dataId, new RequestCallback() {
            @Override
            public void onSuccess(Object success) {
                List<ArticleEntity> data = gson.fromJson(gson.toJson(success), new TypeToken<List<ArticleEntity>>() {
                }.getType());
                for (ArticleEntity entity : data) {
                    entity.setKind("\u517b\u751f\u98df\u8c31");
                }
                DatabaseManager.getInstance(context.getApplicationContext()).getArticleEntityDao().insert(data);
                SPUtils.getInstance().put("initData", true);
                view.hideLoading();
                view.onInitDataComplete();
            }
        });
    }

    /**
     * Middle step of the chain; its success starts loadRecipes.
     */
    private void loadHerbs(Context context) {
        String dataId = "YCGYOTOO1056216363938623488";
        fetchOssUrl(dataId, new RequestCallback() {
            @Override
            public void onSuccess(Object success) {
                List<ArticleEntity> data = gson.fromJson(gson.toJson(success), new TypeToken<List<ArticleEntity>>() {
                }.getType());
                for (ArticleEntity entity : data) {
                    entity.setKind("\u4e2d\u8349\u836f");
                }
                DatabaseManager.getInstance(context.getApplicationContext()).getArticleEntityDao().insert(data);
                loadRecipes(context);
            }
        });
    }

    @Override
    public void initData(Context context) {
        // An unset key reads as false, so a fresh install takes the download path.
        if (!SPUtils.getInstance().getBoolean("initData")) {
            view.showLoadingDialog();
            ToastUtils.showShort("\u6b63\u5728\u521d\u59cb\u5316\u6570\u636e\uff0c\u8bf7\u7a0d\u540e");
            loadBodyAcupoints(context);
        } else {
            // When the data is already present, onInitDataComplete is still posted to the main
            // thread with a short delay rather than called directly.
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    view.onInitDataComplete();
                }
            }, 100, TimeUnit.MICROSECONDS);
        }

    }

    /**
     * Fetches the given URL and hands the raw response to callback unchanged.
     */
    public void loadDataFromUrl(String url, RequestCallback callback) {
        request(apiService.fetch(url), callback);
    }

    public void fetchOssUrl(String dataId, RequestCallback callback) {
        // dataId is appended as a query parameter to the App.dataServer prefix.
        String url = App.dataServer + "/data/getOssUrlByDataId?dataId=" + dataId;
        request(apiService.fetch(url), new RequestCallback() {
            @Override
            public void onSuccess(Object success) {
                VtbBaseResult vtbBase = gson.fromJson(gson.toJson(success), VtbBaseResult.class);
                // Any other code shows a toast, hides the loading dialog and never calls callback,
                // which ends the chain. A failed fetch of the file goes to callback.onError and
                // hides the dialog too.
                if (vtbBase.getCode() == 10000) {
                    // The string form of the result's data is used as the download URL for the
                    // actual file.
                    loadDataFromUrl(vtbBase.getData().toString(), new RequestCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            callback.onSuccess(data);
                        }

                        @Override
                        public void onError(RequestError error) {
                            callback.onError(error);
                            view.hideLoading();
                        }
                    });
                } else {
                    ToastUtils.showShort(StringUtils.isEmpty(vtbBase.getMsg()) ? "\u6570\u636e\u8bf7\u6c42\u5931\u8d25,\u8bf7\u91cd\u65b0\u6253\u5f00app" : vtbBase.getMsg());
                    view.hideLoading();
                }
            }

            @Override
            public void onError(RequestError error) {
                // The base handling runs first, then the dialog is hidden. The caller's callback
                // receives nothing, so the chain stops here.
                super.onError(error);
                view.hideLoading();
            }
        });
    }
}
