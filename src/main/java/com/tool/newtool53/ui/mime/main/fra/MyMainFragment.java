/*
 * The "mine" tab shows the cache size and a switch bound to the personalised setting held by
 * CoreManager. It routes row taps to the feedback, cache-clearing, about, privacy and terms
 * screens. Taps reach onClickCallback through the binding's listener, which is set in bindEvent.
 */
package com.tool.newtool53.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.jlxwpaf.vtbi.R;
import com.tool.newtool53.common.App;
import com.tool.newtool53.databinding.FraMainMyBinding;
import com.tool.newtool53.utils.CacheUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.util.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {
    public static MyMainFragment newInstance() {

        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        try {
            // Computing the cache size may throw. The exception is caught so the rest of initView
            // still runs, leaving the label unchanged.
            binding.tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The switch state is set before its listener is attached, so this initial setChecked does
        // not write the setting back.
        boolean isEnabled = CoreManager.getInstance().isPersonalizedEnabled(getActivity());
        binding.stGxh.setChecked(isEnabled);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CoreManager.getInstance().setPersonalizedEnabled(getActivity(),isChecked);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        Intent intent;
        // Ids without a case are ignored.
        switch (view.getId()){
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_clear:
                // Clearing happens only on confirm. The label is then set to "0KB" directly rather
                // than recalculated.
                DialogUtil.showConfirm(mContext, "清理缓存", "是否清除缓存", new ConfirmDialog.Listener() {
                    @Override
                    public void confirm() {
                        CacheUtils.clearAllCache(mContext);
                        ToastUtil.show("已清除缓存");
                        binding.tvCache.setText("0KB");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_yinsi:
                // The type extra carries the enum constant's name as a string. The privacy screen
                // also receives channelType and app_privacy, while the terms screen below receives
                // app_terms and no channelType.
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.AgreementType.privacy.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "中医经络穴位典籍");
                intent.putExtra("channelType", App.channelType);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
                break;
            case R.id.ll_mine_tiaokuan:
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.AgreementType.agreement.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "中医经络穴位典籍");
                intent.putExtra("app_terms", App.appTerms);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the MINE page is reported again each time the fragment
        // resumes.
        CoreManager.getInstance().onPageResume(getActivity(), PageKey.MINE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }
}
