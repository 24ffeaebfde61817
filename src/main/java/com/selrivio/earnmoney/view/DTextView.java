/*
 * Text view that styles itself through TextViewStyler when inflated from XML; the code-only
 * constructor applies no style.
 */
package com.selrivio.earnmoney.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DTextView extends AppCompatTextView {

    public DTextView(Context context) {
        super(context);
    }

    public DTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextViewStyler.applyStyle(context, this, attrs);
    }

}
