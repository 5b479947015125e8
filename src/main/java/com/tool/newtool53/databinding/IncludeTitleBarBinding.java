/*
 * Finds the title bar's back icon and title text by id inside the given root, which callers get
 * through the include's id; setTitleStr writes the title.
 */
package com.tool.newtool53.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jlxwpaf.vtbi.R;

/**
 * Binding of layout/include_title_bar, written by hand in the data-binding compiler's form.
 */
public class IncludeTitleBarBinding {

    private final View root;
    public final ImageView ivTitleBack;
    public final TextView tvTitle;

    /**
     * root must not be null, and both ids must lie inside it.
     */
    private IncludeTitleBarBinding(View root) {
        this.root = root;
        ivTitleBack = root.findViewById(R.id.iv_title_back);
        tvTitle = root.findViewById(R.id.tv_title);
    }

    public static IncludeTitleBarBinding bind(View root) {
        return new IncludeTitleBarBinding(root);
    }

    public View getRoot() {
        return root;
    }

    public void setTitleStr(String titleStr) {
        tvTitle.setText(titleStr);
    }
}
