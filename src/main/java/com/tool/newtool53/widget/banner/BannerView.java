/*
 * Cycles through its data list one view at a time. show() swaps in a fresh view from the factory
 * and remembers the position, and the next runnable steps forward and reposts itself on the view's
 * own message queue. Set the factory before the data, then call start(): the list supplies only
 * the count, and the factory supplies the views.
 */
package com.tool.newtool53.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

/**
 * Shows one item of its data list at a time, as the view its factory makes for that position.
 * After start() it moves on to the next item every few seconds, from the last back to the first; a
 * tap on the shown item reports its position.
 */
public class BannerView extends FrameLayout {

    private static final long INTERVAL_MS = 3000;

    private ViewFactory viewFactory;
    private List<?> dataList = Collections.emptyList();
    private OnItemClickListener itemClickListener;
    private int position;
    /**
     * With three items, position 2 goes to (2+1)%3 = 0, back to the first. The runnable reposts
     * itself after each show, so it runs every interval until it is removed.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((position + 1) % dataList.size());
            postDelayed(this, INTERVAL_MS);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewFactory(ViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    public void setDataList(List<?> dataList) {
        this.dataList = dataList;
        // Showing position 0 right away needs viewFactory already set whenever the list is not
        // empty.
        show(0);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void start() {
        // Removing any pending run first keeps repeated start() calls from running two timers at
        // once.
        removeCallbacks(next);
        if (dataList.size() > 1) {
            postDelayed(next, INTERVAL_MS);
        }
    }

    private void show(int position) {
        this.position = position;
        // Only the current item's view is ever a child, so the factory is called again on every
        // move.
        removeAllViews();
        if (dataList.isEmpty()) {
            return;
        }
        View view = viewFactory.create(position, this);
        // The lambda captures the parameter position, so a click reports the item shown. It reads
        // the listener at click time, so the listener may be set later.
        view.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public interface ViewFactory {
        View create(int position, ViewGroup parent);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
