/*
 * Fragment form of the article list. It shows articles of one kind from the local database, in
 * reverse of the order findByKind returns them, and opens the detail screen when a row is tapped.
 * newInstance stores kind and title in the arguments. initView reads them, sets up the
 * RecyclerView with an empty adapter and calls getData. getData queries on an IO thread and
 * delivers the list on the main thread.
 */
package com.tool.newtool53.ui.article;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.jlxwpaf.vtbi.R;
import com.tool.newtool53.dao.DatabaseManager;
import com.tool.newtool53.databinding.FragmentArticleListBinding;
import com.tool.newtool53.entitys.ArticleEntity;
import com.tool.newtool53.ui.adapter.ArticleAdapter;
import com.viterbi.common.base.BaseFragment;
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

public class ArticleListFragment extends BaseFragment<FragmentArticleListBinding, BasePresenter> {

	private ArticleAdapter adapter;
	private String kind;
	private int type;
	private String title;

	private void getData() {
		Observable.create(new ObservableOnSubscribe<List<ArticleEntity>>() {
					@Override
					public void subscribe(@NonNull ObservableEmitter<List<ArticleEntity>> emitter) throws Throwable {
						// requireContext() throws if the fragment is no longer attached when the
						// IO thread runs this. Observable.create routes that exception to onError.
						emitter.onNext(DatabaseManager.getInstance(requireContext().getApplicationContext()).getArticleEntityDao().findByKind(kind));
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
						// Reverses the delivered list in place, so rows stored as A, B, C show as
						// C, B, A.
						Collections.reverse(list);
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
	 * Create the fragment through this factory, because initView reads kind and title from the
	 * arguments and getArguments() would otherwise be null.
	 */
	public static ArticleListFragment newInstance(String kind, String title) {

		Bundle bundle = new Bundle();
		bundle.putString("kind", kind);
		bundle.putString("title", title);

		ArticleListFragment fragment = new ArticleListFragment();
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void bindEvent() {
		binding.setOnClickListener(this::onClickCallback);
		// Relies on initView having created the adapter first. A tap opens the detail screen with
		// the row's entity and title.
		adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ArticleEntity>() {
			@Override
			public void onItemClick(View view, int position, ArticleEntity data) {
				ArticleDetailActivity.Companion.start(mContext, data, data.getTitle());
			}
		});
	}

	@Override
	public void initView() {
		type = getArguments().getInt("type", 0);
		kind = getArguments().getString("kind");
		title = getArguments().getString("title");
		binding.includeTitleBar.setTitleStr(title);
		binding.rv.setLayoutManager(new LinearLayoutManager(mContext));
		binding.rv.addItemDecoration(new SimplePaddingDecoration(mContext, SizeUtils.dp2px(16)));
		adapter = new ArticleAdapter(mContext, null, R.layout.item_article);
		binding.rv.setAdapter(adapter);
		getData();
	}

	@Override
	public void onClickCallback(View v) {
		v.getId();
	}

	@Override
	public int onSetLayoutId() {
		return R.layout.fragment_article_list;
	}
}
