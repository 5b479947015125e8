/*
 * Shows one kind's articles by placing an ArticleListFragment, given the kind as both arguments,
 * inside a bare frame that serves as this fragment's view. The list is built when the view appears
 * and rebuilt on every getData call, so newly stored rows show up; subclasses change only the
 * kind.
 */
package com.tool.newtool53.ui.mime.main.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.jlxwpaf.vtbi.R;
import com.tool.newtool53.ui.article.ArticleListFragment;

/**
 * The herbs page: the list of the articles of its kind, under the kind as title.
 */
public class TwoMainFragment extends Fragment {

    private final String kind;

    /**
     * Android recreates fragments through the public no-arg constructor, so the kind is fixed here
     * rather than passed in arguments.
     */
    public TwoMainFragment() {
        this("中草药");
    }

    protected TwoMainFragment(String kind) {
        this.kind = kind;
    }

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        // The id gives the child transaction a container to replace into.
        layout.setId(R.id.fl_container);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getData();
    }

    /**
     * Shows the list anew, so that it holds what is stored now. MainActivity calls it once the data
     * is stored; before the page has a view there is nothing to show.
     */
    public void getData() {
        if (getView() != null) {
            // replace drops the previous list, so repeated calls never stack lists.
            // commitAllowingStateLoss avoids the exception that commit throws once state is saved,
            // and onViewCreated rebuilds the list after recreation anyway.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, ArticleListFragment.newInstance(kind, kind))
                    .commitAllowingStateLoss();
        }
    }
}
