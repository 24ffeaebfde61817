package com.selrivio.earnmoney.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selrivio.earnmoney.util.FontLoader;

class TextViewStyler {
    static void applyStyle(Context context, TextView textView, AttributeSet attrs) {
        Drawable leftDrawable = null;
        Drawable topDrawable = null;
        Drawable rightDrawable = null;
        Drawable bottomDrawable = null;
        Typeface typeface;

        {
            // Attribute indexes used: 0 bottom, 1 left, 2 right and 5 top drawable, and 3 the
            // FontLoader tag, defaulting to 1.
            TypedArray a = context.obtainStyledAttributes(attrs, com.selrivio.earnmoney.AppResources.StyleableAttrs.DTextView);
            // From Lollipop on, drawables are read directly. Before that, each is read as a
            // resource id, with -1 meaning unset, and loaded through AppCompatResources.getDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                leftDrawable = a.getDrawable(1);
                rightDrawable = a.getDrawable(2);
                bottomDrawable = a.getDrawable(0);
                topDrawable = a.getDrawable(5);
            } else {
                int leftDrawableResId = a.getResourceId(1, -1);
                int rightDrawableResId = a.getResourceId(2, -1);
                int bottomDrawableResId = a.getResourceId(0, -1);
                int topDrawableResId = a.getResourceId(5, -1);

                if (leftDrawableResId != -1)
                    leftDrawable = android.support.v7.content.res.AppCompatResources.getDrawable(context, leftDrawableResId);

                if (rightDrawableResId != -1)
                    rightDrawable = android.support.v7.content.res.AppCompatResources.getDrawable(context, rightDrawableResId);

                if (bottomDrawableResId != -1)
                    bottomDrawable = android.support.v7.content.res.AppCompatResources.getDrawable(context, bottomDrawableResId);

                if (topDrawableResId != -1)
                    topDrawable = android.support.v7.content.res.AppCompatResources.getDrawable(context, topDrawableResId);
            }

            typeface = FontLoader.createTypeface(context, a.getInt(3, 1));

            // Compound drawables are replaced only if at least one is set here, so otherwise they
            // are kept.
            if (leftDrawable != null || topDrawable != null || rightDrawable != null || bottomDrawable != null)
                textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);

            // The typeface is always set, replacing any font the view already had.
            textView.setTypeface(typeface);

            a.recycle();
        }
    }
}
