/*
 * Finds the main screen's views by id: the ViewPager2 that holds the pages and the four radio
 * buttons that pick them. There is no click hook here, so the binding code links buttons and pages
 * itself.
 */
package com.tool.newtool53.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.jlxwpaf.vtbi.R;

/**
 * Binding of layout/activity_main, written by hand in the data-binding compiler's form.
 */
public class ActivityMainBinding {

    private final View root;
    public final ViewPager2 mainPage;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final RadioButton rbThree;
    public final RadioButton rbMy;

    /**
     * Each lookup returns null if the layout lacks the id, so the layout must hold all five.
     */
    private ActivityMainBinding(View root) {
        this.root = root;
        mainPage = root.findViewById(R.id.main_page);
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        rbThree = root.findViewById(R.id.rb_three);
        rbMy = root.findViewById(R.id.rb_my);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
