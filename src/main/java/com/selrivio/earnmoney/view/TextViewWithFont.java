/*
 * TextView that, when inflated from XML, applies the ViewWithFont regularFont and boldFont
 * attributes through FontHelper, including the ** bold markup.
 */
package com.selrivio.earnmoney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.earn.dailymoney.R;

public class TextViewWithFont extends TextView {

    public TextViewWithFont(Context context) {
        super(context);
    }

    /**
     * regularFont is required: without it, nothing is applied, including bold.
     */
    public TextViewWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);

        FontHelper.applyFont(this, attrs, R.styleable.ViewWithFont, R.styleable.ViewWithFont_regularFont, R.styleable.ViewWithFont_boldFont);
    }
}
