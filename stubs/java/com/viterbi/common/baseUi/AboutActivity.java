/* Stand-in for the maker's base library (com.viterbi.common): the about screen, app name and version. */
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(AppUtils.getAppName() + " " + AppUtils.getAppVersionName());
        setContentView(text);
    }
}
