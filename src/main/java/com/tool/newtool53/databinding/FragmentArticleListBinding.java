/*
 * Holds the views of the article list fragment's layout, found by id: the title bar, bound through
 * its own class, and the RecyclerView of rows.
 */
package com.tool.newtool53.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jlxwpaf.vtbi.R;

/**
 * Binding of layout/fragment_article_list, written by hand in the data-binding compiler's form.
 */
public class FragmentArticleListBinding {

    private final View root;
    public final IncludeTitleBarBinding includeTitleBar;
    public final RecyclerView rv;

    private FragmentArticleListBinding(View root) {
        this.root = root;
        // The include id names the included title bar's root, which its binding then searches for
        // the back icon and the title.
        includeTitleBar = IncludeTitleBarBinding.bind(root.findViewById(R.id.include_title_bar));
        rv = root.findViewById(R.id.rv);
    }

    public static FragmentArticleListBinding bind(View root) {
        return new FragmentArticleListBinding(root);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Only the back icon is wired, and the listener decides what back does for the fragment.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        includeTitleBar.ivTitleBack.setOnClickListener(onClickListener);
    }
}
