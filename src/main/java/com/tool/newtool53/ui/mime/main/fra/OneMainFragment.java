/*
 * The home tab offers a six-image banner and six text entries, each leading to the article for one
 * named acupoint region. Both paths go through skip, which looks the region up in the database and
 * opens the first match. getData, called by the activity after initialisation, queries articles of
 * a fixed kind on an io thread and delivers the list on the main thread. On creation, the fragment
 * also hands container5 to CoreManager to fill.
 */
package com.tool.newtool53.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.jlxwpaf.vtbi.R;
import com.tool.newtool53.dao.DatabaseManager;
import com.tool.newtool53.databinding.FraMain01Binding;
import com.tool.newtool53.entitys.ArticleEntity;
import com.tool.newtool53.ui.article.ArticleDetailActivity;
import com.tool.newtool53.widget.banner.BannerView;
import com.tool.newtool53.widget.banner.BannerViewFactory;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OneMainFragment extends BaseFragment<FraMain01Binding, BasePresenter> {

    public static OneMainFragment newInstance() {

        return new OneMainFragment();
    }

    private void initBannerView() {
        // The order of this list sets banner positions 0 to 5, which onItemClick maps to regions
        // in the same order as tv_xw_01 to tv_xw_06. Example: tapping the third image, position 2,
        // opens the same region as tv_xw_03.
        List<Integer> drawableIds = new ArrayList<>();
        drawableIds.add(R.mipmap.ic_xw_01);
        drawableIds.add(R.mipmap.ic_xw_02);
        drawableIds.add(R.mipmap.ic_xw_03);
        drawableIds.add(R.mipmap.ic_xw_04);
        drawableIds.add(R.mipmap.ic_xw_05);
        drawableIds.add(R.mipmap.ic_xw_06);
        // The factory and the banner data receive the same list, so image and position stay
        // aligned.
        binding.bannerView.setViewFactory(new BannerViewFactory(drawableIds));
        binding.bannerView.setDataList(drawableIds);
        binding.bannerView.setItemClickListener(new BannerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        skip("头部穴位");
                        break;
                    case 1:
                        skip("胸腹部穴位");
                        break;
                    case 2:
                        skip("背部穴位");
                        break;
                    case 3:
                        skip("上肢穴位");
                        break;
                    case 4:
                        skip("腿部穴位");
                        break;
                    case 5:
                        skip("足部穴位");
                        break;
                }

            }
        });
        // Playback starts only after the factory, data and click listener are all in place.
        binding.bannerView.start();
    }

    /**
     * registerForActivityResult must be called before the fragment is created, which is why the
     * launcher is registered in a field initialiser rather than in a lifecycle method.
     */
    private ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                Intent data = result.getData();
                            }
                        }
                    });


    private void skip(String kind) {
        // The query runs on the calling thread, which for clicks and banner taps is the main
        // thread. An empty result opens nothing.
        List<ArticleEntity> articleEntities = DatabaseManager.getInstance(mContext.getApplicationContext()).getArticleEntityDao().findByKeyword(kind);
        if (!articleEntities.isEmpty()) {
            // The first article's title is overwritten with the region name before it is passed to
            // the detail screen.
            articleEntities.get(0).setTitle(kind);
            ArticleDetailActivity.Companion.start(mContext, articleEntities.get(0),kind);
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    public void getData() {
        // The emitter sends one list and no completion signal. subscribeOn moves the database
        // query to an io thread, and observeOn returns the list to the main thread.
        Observable.create(new ObservableOnSubscribe<List<ArticleEntity>>() {
                    @Override
                    public void subscribe(@androidx.annotation.NonNull ObservableEmitter<List<ArticleEntity>> emitter) throws Throwable {
                        emitter.onNext(DatabaseManager.getInstance(mContext.getApplicationContext()).getArticleEntityDao().findByKind("日语美文"));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ArticleEntity>>() {
                    @Override
                    public void onSubscribe(@androidx.annotation.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@androidx.annotation.NonNull List<ArticleEntity> list) {

                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initView() {
        initBannerView();
        CoreManager.getInstance().showInContainer(getActivity(), binding.container5);
    }

    @Override
    public void onClickCallback(View view) {
        // Unlisted ids return early, so skip is called only with one of the six region names.
        String kind;
        switch (view.getId()) {
            case R.id.tv_xw_01:
                kind = "头部穴位";
                break;
            case R.id.tv_xw_02:
                kind = "胸腹部穴位";
                break;
            case R.id.tv_xw_03:
                kind = "背部穴位";
                break;
            case R.id.tv_xw_04:
                kind = "上肢穴位";
                break;
            case R.id.tv_xw_05:
                kind = "腿部穴位";
                break;
            case R.id.tv_xw_06:
                kind = "足部穴位";
                break;
            default:
                return;
        }
        skip(kind);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the HOME page is reported again each time the fragment
        // resumes.
        CoreManager.getInstance().onPageResume(getActivity(), PageKey.HOME);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }
}
