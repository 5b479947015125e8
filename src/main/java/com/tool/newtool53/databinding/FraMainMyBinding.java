/*
 * Finds the mine page's views by id: the cache size label, a switch and five rows. The clicks of
 * all five rows go to one listener.
 */
package com.tool.newtool53.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.jlxwpaf.vtbi.R;

/**
 * Binding of layout/fra_main_my, written by hand in the data-binding compiler's form.
 */
public class FraMainMyBinding {

    private final View root;
    public final TextView tvCache;
    public final Switch stGxh;
    public final LinearLayout llMineMessage;
    public final LinearLayout llMineClear;
    public final LinearLayout llMineAboutUs;
    public final LinearLayout llMineYinsi;
    public final LinearLayout llMineTiaokuan;

    /**
     * All seven ids must exist in the bound layout, or the matching field stays null.
     */
    private FraMainMyBinding(View root) {
        this.root = root;
        tvCache = root.findViewById(R.id.tv_cache);
        stGxh = root.findViewById(R.id.st_gxh);
        llMineMessage = root.findViewById(R.id.ll_mine_message);
        llMineClear = root.findViewById(R.id.ll_mine_clear);
        llMineAboutUs = root.findViewById(R.id.ll_mine_about_us);
        llMineYinsi = root.findViewById(R.id.ll_mine_yinsi);
        llMineTiaokuan = root.findViewById(R.id.ll_mine_tiaokuan);
    }

    public static FraMainMyBinding bind(View root) {
        return new FraMainMyBinding(root);
    }

    public View getRoot() {
        return root;
    }

    /**
     * The switch and the cache label are not in the array, so switch toggles never reach this
     * listener. The listener must tell rows apart by the view passed in.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        for (View view : new View[]{llMineMessage, llMineClear, llMineAboutUs, llMineYinsi, llMineTiaokuan}) {
            view.setOnClickListener(onClickListener);
        }
    }
}
