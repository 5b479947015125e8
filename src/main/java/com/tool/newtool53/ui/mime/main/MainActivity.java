/*
 * Hosts four tab pages in a ViewPager2 that cannot be swiped, so the radio buttons are the only
 * way to change pages. The check listener moves the pager, and the page callback checks the
 * matching button while its listener is detached. After the first layout pass the activity asks
 * the presenter to load data. When the presenter reports completion, the first three pages are
 * told to load their content.
 */
package com.tool.newtool53.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.jlxwpaf.vtbi.R;
import com.tool.newtool53.databinding.ActivityMainBinding;
import com.tool.newtool53.ui.mime.main.fra.MyMainFragment;
import com.tool.newtool53.ui.mime.main.fra.OneMainFragment;
import com.tool.newtool53.ui.mime.main.fra.ThreeMainFragment;
import com.tool.newtool53.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenter> implements MainView {


    /**
     * The page fragments are kept as fields so that onInitDataComplete can call getData on them
     * directly.
     */
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;
    /**
     * Button i must match page i in mFragmentList, because onPageSelected looks up the button by
     * the pager position.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();


    @Override
    public void bindEvent() {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {

        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter adapter = new MainPager2Adapter(this, mFragmentList);
        // With exactly four pages, a limit of 4 keeps every page's fragment alive once it is
        // created, instead of rebuilding it when its tab leaves the screen.
        binding.mainPage.setOffscreenPageLimit(4);
        binding.mainPage.setAdapter(adapter);
        // Swiping is turned off, so pages change only through setCurrentItem calls made by the
        // check listener.
        binding.mainPage.setUserInputEnabled(false);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Position runs from 0 to 3. Detaching the listener stops setChecked from firing
                // it, which would otherwise call setCurrentItem again for the page that is already
                // selected.
                RadioButton radioButton = radiobuttons.get(position);
                radioButton.setOnCheckedChangeListener(null); // 暂时移除监听
                radioButton.setChecked(true);                 // 设置为选中
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener); // 恢复监听
            }
        });

        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        // The presenter is created before the layout listener is added, so presenter is set by the
        // time onGlobalLayout runs.
        createPresenter(new MainPresenterImpl(this));
        binding.mainPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 只执行一次
                binding.mainPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // This can call onInitDataComplete, which reaches into the fragments, so it waits
                // until the pager has been laid out.
                presenter.initData(mContext);
            }
        });
        CoreManager.getInstance().onMainCreated(this);
    }

    @Override
    public void networkstateChange(boolean isMobile) {

    }

    @Override
    public void onClickCallback(View view) {

    }


    /**
     * Only a button becoming checked moves the pager; the event for the button losing its check is
     * ignored. Example: tapping rb_three calls setCurrentItem(2), which fires onPageSelected(2),
     * which re-checks rb_three silently.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_one:
                    binding.mainPage.setCurrentItem(0);
                    break;
                case R.id.rb_two:
                    binding.mainPage.setCurrentItem(1);
                    break;
                case R.id.rb_three:
                    binding.mainPage.setCurrentItem(2);
                    break;
                case R.id.rb_my:
                    binding.mainPage.setCurrentItem(3);
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    /**
     * The presenter calls this either at the end of the first-launch download chain or soon after
     * initData when the data is already stored.
     */
    @Override
    public void onInitDataComplete() {
        // 通知内部界面
        oneFra.getData();
        // The fourth page, myFra, gets no getData call.
        twoFra.getData();
        threeFra.getData();
    }
}
