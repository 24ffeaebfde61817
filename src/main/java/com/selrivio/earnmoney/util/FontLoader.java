/*
 * Turns a small integer tag into a Typeface read from the app's font assets.
 */
package com.selrivio.earnmoney.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {
    public static Typeface createTypeface(Context context, int tag) {
        Typeface typeface;
        // Tag 1 and any unknown tag give Lato Regular, 2 gives Exo2 SemiBold and 3 gives Lato
        // Bold; each call reads the asset again, unlike FontHelper's cache.
        switch (tag) {
            case 1:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Regular.ttf");
                break;
            case 2:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Exo2-SemiBold.ttf");
                break;
            case 3:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Bold.ttf");
                break;
            default:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Regular.ttf");
                break;
        }
        return typeface;
    }
}
