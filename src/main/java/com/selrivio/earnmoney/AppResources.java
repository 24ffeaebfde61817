package com.selrivio.earnmoney;

import com.earn.dailymoney.R;

/**
 * The app's styleables, whose attribute order in res/values/attrs.xml gives the indexes that
 * TextViewStyler and TextViewWithFont read.
 */
public final class AppResources {
    public static final class StyleableAttrs {
        public static final int[] DTextView = R.styleable.DTextView;
        public static final int[] ViewWithFont = R.styleable.ViewWithFont;
    }
}
