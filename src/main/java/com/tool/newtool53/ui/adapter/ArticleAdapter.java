/*
 * Binds each ArticleEntity to a list row with an optional cover image, the title and a short text
 * preview. The preview is built from the entity's content beans. Only beans whose type is "0"
 * count as text, and the rest are skipped.
 */
package com.tool.newtool53.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jlxwpaf.vtbi.R;
import com.tool.newtool53.entitys.ArticleEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public final class ArticleAdapter extends BaseRecylerAdapter<ArticleEntity> {

	private Context context;

	public ArticleAdapter(Context context, List<ArticleEntity> datas, int layout) {
		super(context, datas, layout);
		this.context = context;
	}

	@Override
	public void convert(MyRecylerViewHolder holder, int position) {
		if (!TextUtils.isEmpty(mDatas.get(position).getImgUrl())) {
			Glide.with(context).asBitmap().load(mDatas.get(position).getImgUrl()).into(holder.getImageView(R.id.iv));
			// Visibility is set in both branches because a recycled holder may still be GONE from
			// an earlier row that had no image.
			holder.getImageView(R.id.iv).setVisibility(View.VISIBLE);
		} else
			holder.getImageView(R.id.iv).setVisibility(View.GONE);
		holder.getTextView(R.id.tv_title).setText(mDatas.get(position).getTitle());
		// Preview: at most the first four text paragraphs
		int count = 0;
		StringBuilder sb = new StringBuilder();
		for (ArticleEntity.ContentBean bean : mDatas.get(position).getContent()) {
			// Example: types 0,1,0,0,0,0 give beans one, three, four and five, and then the loop
			// stops. Each paragraph ends with a newline.
			if (!TextUtils.equals("0", bean.getType())) {
				continue;
			}
			sb.append(bean.getCt()).append("\n");
			count++;
			if (count >= 4)
				break;
		}
		holder.getTextView(R.id.tv_content).setText(sb);
	}

	public final Context getContext() {
		return context;
	}

	public final void setContext(Context context) {
		this.context = context;
	}
}
