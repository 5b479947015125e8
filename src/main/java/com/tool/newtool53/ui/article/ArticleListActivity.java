/*
 * Lists articles of one kind from the local database and opens the detail screen on tap. start
 * packs kind, title and type into the intent. initView reads them, picks the row layout, creates
 * an empty adapter and calls getData. getData queries on an IO thread and fills the adapter on the
 * main thread. Type 0 uses item_article in stored order, any other type uses item_article3, and
 * type 1 also shuffles the rows.
 */
package com.tool.newtool53.ui.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.jlxwpaf.vtbi.R;
import com.tool.newtool53.dao.DatabaseManager;
import com.tool.newtool53.databinding.ActivityArticleListBinding;
import com.tool.newtool53.entitys.ArticleEntity;
import com.tool.newtool53.ui.adapter.ArticleAdapter;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.SimplePaddingDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

public class ArticleListActivity extends BaseActivity<ActivityArticleListBinding, BasePresenter> {

	private ArticleAdapter adapter;
	private String kind;
	private int type;
	private String title;

	private void getData() {
		Observable.create(new ObservableOnSubscribe<List<ArticleEntity>>() {
					@Override
					public void subscribe(@NonNull ObservableEmitter<List<ArticleEntity>> emitter) throws Throwable {
						// Runs on the IO scheduler because of subscribeOn, so the database query
						// stays off the main thread.
						emitter.onNext(DatabaseManager.getInstance(getApplicationContext()).getArticleEntityDao().findByKind(kind));
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<List<ArticleEntity>>() {
					@Override
					public void onSubscribe(@NonNull Disposable d) {

					}

					@Override
					public void onNext(@NonNull List<ArticleEntity> list) {
						// The shuffle happens on the main thread after delivery, so each load of a
						// type 1 screen can show a different order.
						if (type == 1) {
							Collections.shuffle(list);
						}
						adapter.addAllAndClear(list);
					}

					@Override
					public void onError(@NonNull Throwable e) {
						e.printStackTrace();
					}

					@Override
					public void onComplete() {
					}
				});
	}

	/**
	 * Sends only the type, so kind and title are null in initView and findByKind receives null.
	 */
	public static void start(Context context, int type) {
		Intent intent = new Intent(context, ArticleListActivity.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	public static void start(Context context, String kind, String title) {
		Intent intent = new Intent(context, ArticleListActivity.class);
		intent.putExtra("kind", kind);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	public static void start(Context context, String kind, String title, int type) {
		Intent intent = new Intent(context, ArticleListActivity.class);
		intent.putExtra("kind", kind);
		intent.putExtra("title", title);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	@Override
	public void bindEvent() {
		binding.setOnClickListener(this::onClickCallback);
		// Relies on initView having created the adapter before bindEvent runs. A tap passes the
		// row's whole entity and its own title to the detail screen.
		adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ArticleEntity>() {
			@Override
			public void onItemClick(View view, int position, ArticleEntity data) {
				ArticleDetailActivity.Companion.start(mContext, data, data.getTitle());
			}
		});
	}

	@Override
	public void initView() {
		// Defaults to 0 when start is called without a type.
		type = getIntent().getIntExtra("type", 0);
		kind = getIntent().getStringExtra("kind");
		title = getIntent().getStringExtra("title");
		binding.includeTitleBar.setTitleStr(title);
		binding.rv.setLayoutManager(new LinearLayoutManager(this));
		binding.rv.addItemDecoration(new SimplePaddingDecoration(this, SizeUtils.dp2px(16)));
		// The list starts empty, and rows appear once getData delivers.
		adapter = new ArticleAdapter(this, null, type == 0 ? R.layout.item_article : R.layout.item_article3);
		binding.rv.setAdapter(adapter);
		getData();
		CoreManager.getInstance().attach(this);
	}

	@Override
	public void onClickCallback(View v) {
		if (v.getId() == R.id.iv_title_back)
			finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDataBindingLayout(R.layout.activity_article_list);
	}

}
