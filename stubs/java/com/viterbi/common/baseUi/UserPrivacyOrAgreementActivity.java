/*
 * Stand-in for the maker's base library (com.viterbi.common): the privacy or terms screen, showing
 * its title, the company and app names it was given, and the page at app_privacy or app_terms.
 */
package com.viterbi.common.baseUi;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum AgreementType {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean privacy = AgreementType.valueOf(intent.getStringExtra("type")) == AgreementType.privacy;
        TextView text = new TextView(this);
        text.setText((privacy ? "隐私政策" : "用户协议") + "\n" + intent.getStringExtra("replayCompanyName")
                + " " + intent.getStringExtra("replayAppName"));
        WebView page = new WebView(this);
        page.loadUrl(intent.getStringExtra(privacy ? "app_privacy" : "app_terms"));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text);
        layout.addView(page);
        setContentView(layout);
    }
}
