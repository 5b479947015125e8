/*
 * Finds the home page's views by id: the banner, a frame named container5 and six text entries.
 * All six entries share one click listener.
 */
package com.tool.newtool53.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jlxwpaf.vtbi.R;
import com.tool.newtool53.widget.banner.BannerView;

/**
 * Binding of layout/fra_main_01, written by hand in the data-binding compiler's form.
 */
public class FraMain01Binding {

    private final View root;
    public final BannerView bannerView;
    public final FrameLayout container5;
    public final TextView tvXw01;
    public final TextView tvXw02;
    public final TextView tvXw03;
    public final TextView tvXw04;
    public final TextView tvXw05;
    public final TextView tvXw06;

    /**
     * A missing id leaves its field null, and setOnClickListener would then throw on that entry.
     */
    private FraMain01Binding(View root) {
        this.root = root;
        bannerView = root.findViewById(R.id.banner_view);
        container5 = root.findViewById(R.id.container5);
        tvXw01 = root.findViewById(R.id.tv_xw_01);
        tvXw02 = root.findViewById(R.id.tv_xw_02);
        tvXw03 = root.findViewById(R.id.tv_xw_03);
        tvXw04 = root.findViewById(R.id.tv_xw_04);
        tvXw05 = root.findViewById(R.id.tv_xw_05);
        tvXw06 = root.findViewById(R.id.tv_xw_06);
    }

    public static FraMain01Binding bind(View root) {
        return new FraMain01Binding(root);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Because one listener serves all six entries, it must tell them apart by the clicked view it
     * receives. The banner and the frame get no listener here.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        for (View view : new View[]{tvXw01, tvXw02, tvXw03, tvXw04, tvXw05, tvXw06}) {
            view.setOnClickListener(onClickListener);
        }
    }
}
