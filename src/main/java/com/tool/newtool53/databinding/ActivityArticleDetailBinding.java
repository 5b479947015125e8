/*
 * Looks up the article detail screen's views by id once, when bound: the title bar include, the
 * content column and a frame. It sends the back icon's clicks to a given listener.
 */
package com.tool.newtool53.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jlxwpaf.vtbi.R;

/**
 * Binding of layout/activity_article_detail, written by hand in the data-binding compiler's form.
 */
public class ActivityArticleDetailBinding {

    private final View root;
    public final IncludeTitleBarBinding include;
    public final LinearLayout llContent;
    public final FrameLayout container;

    /**
     * Every id must exist in the bound layout: a missing one leaves its field null, and the
     * include lookup then fails.
     */
    private ActivityArticleDetailBinding(View root) {
        this.root = root;
        // An include's id replaces its layout's root id, so this finds the title bar's root for
        // its own binding.
        include = IncludeTitleBarBinding.bind(root.findViewById(R.id.include));
        llContent = root.findViewById(R.id.ll_content);
        container = root.findViewById(R.id.container);
    }

    public static ActivityArticleDetailBinding bind(View root) {
        return new ActivityArticleDetailBinding(root);
    }

    public View getRoot() {
        return root;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        include.ivTitleBack.setOnClickListener(onClickListener);
    }
}
