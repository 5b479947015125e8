/* Stand-in for the maker's base library (com.viterbi.common): a text drawn half-bold. */
package com.viterbi.common.widget.view;

import android.content.Context;
import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatTextView;

public class MediumBoldTextView extends AppCompatTextView {

    public MediumBoldTextView(Context context) {
        super(context);
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        getPaint().setStrokeWidth(0.8f);
    }
}
