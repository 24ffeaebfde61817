package com.selrivio.earnmoney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewWithFont extends TextView {

    public TextViewWithFont(Context context) {
        super(context);
    }

    /**
     * Attribute 1 is required: without a regular font name, nothing is applied, including bold.
     */
    public TextViewWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);

        // attribute 1 holds the regular font file, attribute 0 the bold one
        FontHelper.applyFont(this, attrs, com.selrivio.earnmoney.AppResources.StyleableAttrs.ViewWithFont, 1, 0);
    }
}
