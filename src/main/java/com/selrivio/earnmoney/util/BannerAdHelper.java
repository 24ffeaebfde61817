/*
 * Adds a StartApp ad view of a chosen kind to a RelativeLayout, centered and sized to its content.
 */
package com.selrivio.earnmoney.util;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.Cover;
import com.startapp.android.publish.ads.banner.Mrec;

public class BannerAdHelper {
    public static void addBanner(Activity activity, RelativeLayout relative,int type) {
        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Type 0 adds a Banner, 1 an Mrec and 2 a Cover; any other value adds nothing. Every call
        // adds a new view, so repeated calls leave several centered on top of one another.
        if(type==0){
            relative.addView(new Banner(activity), adParams);

        }  else if (type==1){
            relative.addView(new Mrec(activity), adParams);

        }else if (type==2){
            relative.addView(new Cover(activity), adParams);

        }
    }
}
