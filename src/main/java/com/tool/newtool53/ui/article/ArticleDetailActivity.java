/*
 * Shows one article as a vertical stack of views built at runtime inside llContent. The launcher
 * passes the article as a serializable extra, and initView hands it to setData. setData adds, in
 * order, a region banner image or a bold title, then a cover image for the "养生食谱" kind, then one
 * view per content bean. Beans of type "0" become text views, and any other type is loaded as an
 * image URL.
 */
package com.tool.newtool53.ui.article;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.jlxwpaf.vtbi.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tool.newtool53.databinding.ActivityArticleDetailBinding;
import com.tool.newtool53.entitys.ArticleEntity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.view.MediumBoldTextView;

import java.util.List;

public final class ArticleDetailActivity extends BaseActivity<ActivityArticleDetailBinding, BasePresenter> {

	/**
	 * Static entry point that starts this activity with the article and the title to show.
	 */
	public static final ArticleDetailLauncher Companion = new ArticleDetailLauncher();
	/**
	 * Defaults to -1 when the intent carries no "id" extra.
	 */
	private long id;
	private ArticleEntity entity;
	private String title;

	// Adds the header image for the acupoint region; returns false when the type has none
	private boolean addBanner(ArticleEntity entity) {
		// Each of the six recognised type strings maps to one bundled image, which is added as the
		// first child. A null or unknown type adds nothing, so setData falls back to a text title.
		String str = entity.getType();
		if (null != str)
			switch (str) {
				case "头部穴位":
					binding.llContent.addView(createImageView(R.mipmap.ic_xw_01));
					break;
				case "胸腹部穴位":
					binding.llContent.addView(createImageView(R.mipmap.ic_xw_02));
					break;
				case "背部穴位":
					binding.llContent.addView(createImageView(R.mipmap.ic_xw_03));
					break;
				case "上肢穴位":
					binding.llContent.addView(createImageView(R.mipmap.ic_xw_04));
					break;
				case "腿部穴位":
					binding.llContent.addView(createImageView(R.mipmap.ic_xw_05));
					break;
				case "足部穴位":
					binding.llContent.addView(createImageView(R.mipmap.ic_xw_06));
					break;
				default:
					return false;
			}
		else return false;
		return true;
	}


	@Override
	public void bindEvent() {
		binding.setOnClickListener(this::onClickCallback);
	}

	public final ImageView createImageView(int drawableId) {
		// Both overloads build the same image with 16dp rounded corners. adjustViewBounds lets the
		// height follow the bitmap's aspect ratio at match-parent width.
		RoundedImageView iv = new RoundedImageView(mContext);
		Glide.with(mContext).asBitmap().load(drawableId).into(iv);
		iv.setLayoutParams(getLayoutParams());
		iv.setAdjustViewBounds(true);
		iv.setCornerRadius(SizeUtils.dp2px(16));
		return iv;
	}

	public final ImageView createImageView(String url) {
		RoundedImageView iv = new RoundedImageView(mContext);
		Glide.with(mContext).asBitmap().load(url).into(iv);
		iv.setLayoutParams(getLayoutParams());
		iv.setAdjustViewBounds(true);
		iv.setCornerRadius(SizeUtils.dp2px(16));
		return iv;
	}

	public final TextView createTextView(String content) {
		TextView tv = new TextView(mContext);
		tv.setText(content);
		tv.setTextColor(Color.parseColor("#333333"));
		// Adds 5dp between lines with multiplier 1, so each line is its font height plus 5dp.
		tv.setLineSpacing(SizeUtils.dp2px(5), 1);
		tv.setLayoutParams(getLayoutParams());
		return tv;
	}

	public final ArticleEntity getEntity() {
		return this.entity;
	}

	public final long getId() {
		return this.id;
	}

	public final LinearLayout.LayoutParams getLayoutParams() {
		// Each call builds a new instance, so no two children share params. Every child gets 16dp
		// above and 16dp below.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16));
		return layoutParams;
	}

	public final String getArticleTitle() {
		return this.title;
	}

	@Override
	public void initView() {
		this.id = getIntent().getLongExtra("id", -1L);
		this.title = getIntent().getStringExtra("title");
		this.entity = (ArticleEntity) getIntent().getSerializableExtra("data");
		// Shows the caller's title first. setData below replaces it with the entity's own title.
		binding.include.setTitleStr(this.title);
		binding.include.tvTitle.setSelected(true);
		if (entity != null) {
			setData(entity);
		}
		CoreManager.getInstance().attach(this);
		CoreManager.getInstance().attachWithContainer(this, binding.container);
	}

	@Override
	public void onClickCallback(View v) {
		int vId;
		if (v != null) {
			vId = v.getId();
		} else {
			// A null view maps to id 0, which matches no button, so nothing happens.
			vId = 0;
		}  if (vId == R.id.iv_title_back) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDataBindingLayout(R.layout.activity_article_detail);
	}

	public final void setData(ArticleEntity entity) {
		binding.include.setTitleStr(entity.getTitle());
		// A title view is added only when no banner was added, so the page shows either a banner
		// or a title, never both.
		if (!addBanner(entity)) {
			TextView textTitle = new MediumBoldTextView(mContext);
			textTitle.setText(entity.getTitle());
			textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			textTitle.setTextColor(Color.parseColor("#000000"));
			binding.llContent.addView(textTitle, getLayoutParams());
		}

		// Only articles of this kind get their imgUrl shown as a cover image. It is placed after
		// the banner or title and before the content.
		if (TextUtils.equals("养生食谱", entity.getKind())) {
			binding.llContent.addView(createImageView(entity.getImgUrl()));
		}
		// A null content list leaves only the header views. Otherwise the bean order becomes the
		// display order.
		if (null != entity.getContent()) {
			for (ArticleEntity.ContentBean bean : entity.getContent()) {
				View view;
				if (TextUtils.equals("0", bean.getType())) {
					view = createTextView(bean.getCt());
					binding.llContent.addView(view);
				} else {
					view = createImageView(bean.getCt());
					binding.llContent.addView(view);
				}
			}
		}
	}

	public final void setEntity(ArticleEntity entity) {
		this.entity = entity;
	}

	public final void setId(long id) {
		this.id = id;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public static final class ArticleDetailLauncher {

		private ArticleDetailLauncher() {
		}

		public final void start(Context context, ArticleEntity entity, String title) {
			Intent intent = new Intent(context, ArticleDetailActivity.class);
			intent.putExtra("data", entity);
			intent.putExtra("title", title);
			context.startActivity(intent);
		}

	}


}
