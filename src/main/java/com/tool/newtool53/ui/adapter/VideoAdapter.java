/*
 * Binds each MediaEntity to a row by loading its mp4 URL through Glide as a bitmap into the row
 * image and setting its title.
 */
package com.tool.newtool53.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.jlxwpaf.vtbi.R;
import com.tool.newtool53.entitys.MediaEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public final class VideoAdapter extends BaseRecylerAdapter<MediaEntity> {

	private Context context;

	public VideoAdapter(Context context, List<MediaEntity> datas, int layout) {
		super(context, datas, layout);
		this.context = context;
	}

	@Override
	public void convert(MyRecylerViewHolder holder, int position) {
		// Uses the context from the constructor, or the later one passed to setContext, for every
		// bind that follows.
		Glide.with(context).asBitmap().load(mDatas.get(position).getMp4Url()).into(holder.getImageView(R.id.iv));
		holder.getTextView(R.id.tv_title).setText(mDatas.get(position).getTitle());
	}

	public final Context getContext() {
		return context;
	}

	public final void setContext(Context context) {
		this.context = context;
	}
}
