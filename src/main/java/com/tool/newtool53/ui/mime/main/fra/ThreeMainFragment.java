/*
 * Reuses the herbs page for the recipes kind; its own public no-arg constructor keeps that kind
 * when Android recreates the fragment.
 */
package com.tool.newtool53.ui.mime.main.fra;

/**
 * The recipes page: the list of the recipes' articles.
 */
public class ThreeMainFragment extends TwoMainFragment {

    public ThreeMainFragment() {
        super("养生食谱");
    }

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }
}
