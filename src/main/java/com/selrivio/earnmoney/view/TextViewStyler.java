/*
 * Applies the DTextView XML attributes to a text view: up to four compound drawables, and a
 * typeface that FontLoader picks from fontTag. It runs from DTextView's attribute constructor
 * after the superclass has read the standard attributes, so the typeface set here replaces any set
 * there.
 */
package com.selrivio.earnmoney.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.earn.dailymoney.R;
import com.selrivio.earnmoney.util.FontLoader;

class TextViewStyler {
    static void applyStyle(Context context, TextView textView, AttributeSet attrs) {
        Drawable leftDrawable = null;
        Drawable topDrawable = null;
        Drawable rightDrawable = null;
        Drawable bottomDrawable = null;
        Typeface typeface;

        {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DTextView);
            // From Lollipop on, drawables are read directly. Before that, each is read as a
            // resource id, with -1 meaning unset, and loaded through AppCompatResources.getDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                leftDrawable = a.getDrawable(R.styleable.DTextView_drawableLeftCompat);
                rightDrawable = a.getDrawable(R.styleable.DTextView_drawableRightCompat);
                bottomDrawable = a.getDrawable(R.styleable.DTextView_drawableBottomCompat);
                topDrawable = a.getDrawable(R.styleable.DTextView_drawableTopCompat);
            } else {
                int leftDrawableResId = a.getResourceId(R.styleable.DTextView_drawableLeftCompat, -1);
                int rightDrawableResId = a.getResourceId(R.styleable.DTextView_drawableRightCompat, -1);
                int bottomDrawableResId = a.getResourceId(R.styleable.DTextView_drawableBottomCompat, -1);
                int topDrawableResId = a.getResourceId(R.styleable.DTextView_drawableTopCompat, -1);

                if (leftDrawableResId != -1)
                    leftDrawable = android.support.v7.content.res.AppCompatResources.getDrawable(context, leftDrawableResId);

                if (rightDrawableResId != -1)
                    rightDrawable = android.support.v7.content.res.AppCompatResources.getDrawable(context, rightDrawableResId);

                if (bottomDrawableResId != -1)
                    bottomDrawable = android.support.v7.content.res.AppCompatResources.getDrawable(context, bottomDrawableResId);

                if (topDrawableResId != -1)
                    topDrawable = android.support.v7.content.res.AppCompatResources.getDrawable(context, topDrawableResId);
            }

            // fontTag defaults to 1, and FontLoader maps 1 and unknown tags to Lato Regular, so a
            // typeface is set even when no font attribute is given.
            typeface = FontLoader.createTypeface(context, a.getInt(R.styleable.DTextView_fontTag, 1));

            // The setter replaces all four sides at once, so giving only one drawable clears the
            // other three; when none is given the call is skipped, leaving any drawables the view
            // already has.
            if (leftDrawable != null || topDrawable != null || rightDrawable != null || bottomDrawable != null)
                textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);

            textView.setTypeface(typeface);

            // Recycling returns the TypedArray to a shared pool, so no reads may follow it.
            a.recycle();
        }
    }
}
