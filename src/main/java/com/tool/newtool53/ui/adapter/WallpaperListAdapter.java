/*
 * Binds each WallpaperEntity to an item image through Glide. It can force a fixed image height
 * that is given at construction.
 */
package com.tool.newtool53.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.jlxwpaf.vtbi.R;
import com.tool.newtool53.entitys.WallpaperEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class WallpaperListAdapter extends BaseRecylerAdapter<WallpaperEntity> {

    private Context context;
    /**
     * -1 keeps the layout's own height. Only the four-argument constructor can set a positive
     * value.
     */
    private int itemHeight = -1;

    public WallpaperListAdapter(Context context, List<WallpaperEntity> datas, int layout) {
        super(context, datas, layout);
        this.context = context;
    }

    public WallpaperListAdapter(Context context, List<WallpaperEntity> datas, int layout, int height) {
        super(context, datas, layout);
        this.context = context;
        this.itemHeight = height;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        if (itemHeight > 0) {
            // The cast needs the image view's parent in the item layout to be a ConstraintLayout.
            ConstraintLayout.LayoutParams cl = (ConstraintLayout.LayoutParams)holder.getView(R.id.iv).getLayoutParams();
            cl.height = itemHeight;
            holder.getView(R.id.iv).setLayoutParams(cl);
        }
        WallpaperEntity entity = mDatas.get(position);
        // A non-empty url wins. If url is null or empty, picture is loaded instead.
        Glide.with(context).load(TextUtils.isEmpty(entity.getUrl()) ? entity.getPicture() : entity.getUrl()).into(holder.getImageView(R.id.iv));
    }
}
