/*
 * Gives a view a regular font from its XML attributes. For a TextView that also has a bold font
 * set, it turns text between ** markers into bold spans. applyFont reads both font file names at
 * the caller's styleable indexes and loads them through loadTypeface, which caches by name. The
 * bold step strips every ** and places a TypefaceSpan, built from the bold name and typeface, over
 * each marked range.
 */
package com.selrivio.earnmoney.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FontHelper {

    /**
     * Keyed by the file name under fonts/ and never cleared, so each file is read from assets at
     * most once per process.
     */
    private static Map<String, Typeface> typefaceCache = new HashMap<>();

    public static void applyFont(View v, AttributeSet attrs, int[] attrsStyleable, int fontNameIndex, int boldIndex) {
        TypedArray a = v.getContext().obtainStyledAttributes(attrs, attrsStyleable);

        String fontName = a.getString(fontNameIndex);
        String semiBold = a.getString(boldIndex);

        if (fontName != null) {
            Typeface typeface = loadTypeface(v.getContext(), fontName);
            Typeface boldTypeface = null;

            if (semiBold != null)
                boldTypeface = loadTypeface(v.getContext(), semiBold);

            // For views that are not TextViews, the attributes are read but nothing is applied.
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                tv.setTypeface(typeface);

                if (boldTypeface != null) {
                    // text wrapped in ** markers gets the bold typeface, the markers are removed
                    String textString = tv.getText().toString();
                    List<Pair<Integer, Integer>> offsets = new ArrayList<>();

                    // startBold is the index just after an opening **, or -1 outside bold text; a
                    // closing ** whose second star is at i records (startBold, i - 2), the last
                    // bold character. An unmatched opening ** gets no span but is still removed.
                    int startBold = -1;
                    int endBold;
                    for (int i = 1; i < textString.length(); i++) {
                        if (textString.charAt(i) == '*' && textString.charAt(i - 1) == '*') {
                            if (startBold > 0) {
                                endBold = i;
                                offsets.add(new Pair<>(startBold, endBold - 2));
                                startBold = -1;
                            } else {
                                startBold = i + 1;
                            }
                        }
                    }

                    String formattedText = textString.replaceAll("\\*\\*", "");
                    SpannableString ss = new SpannableString(formattedText);
                    // Each earlier pair removed four marker characters, hence the 4 * j shift.
                    // Example: a**bc**d records (3, 4); in the stripped text abcd the span runs
                    // from 1 to 3, which is bc.
                    for (int j = 0; j < offsets.size(); ++j) {
                        Pair<Integer, Integer> offset = offsets.get(j);

                        ss.setSpan(
                                new TypefaceSpan(semiBold, boldTypeface),
                                offset.first - 2 - 4 * j,
                                offset.second - 1 - 4 * j,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    }

                    tv.setText(ss);
                }
            }
        }

        a.recycle();
    }

    public static Typeface loadTypeface(Context context, String fontName) {
        if (!typefaceCache.containsKey(fontName)) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            typefaceCache.put(fontName, typeface);
        }

        return typefaceCache.get(fontName);
    }
}
