/*
 * Gson model of the app data reply. It holds a message, a status flag, a user block and an ad
 * settings block. Each field is tied to its JSON key by @SerializedName and marked @Expose, so it
 * stays included when Gson is built to require that annotation. Values are read only through
 * getters. Nested blocks are inner classes filled by the same parse.
 */
package com.selrivio.earnmoney.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("unused")
public  class AppDataResponse {
  @Expose
  @SerializedName("message")
  private String message;

  /**
   * Stays false when the key is absent from the reply.
   */
  @Expose
  @SerializedName("status")
  private boolean status;

  /**
   * Stays null when the reply has no data key, so callers must check before reading user fields.
   */
  @Expose
  @SerializedName("data")
  private UserInfo data;

  @Expose
  @SerializedName("ads_details")
  private AdsDetails adsDetails;


  public String getMessage() {
    return message;
  }

  public boolean getStatus() {
    return status;
  }

  public UserInfo getData() {
    return data;
  }

  public AdsDetails getAdsDetails() {
    return adsDetails;
  }

  /**
   * Ad settings block. Each key must match the reply's key spelling exactly, including
   * fb_full_scrin and fb_netive; a key that doesn't match leaves its field null, or false or 0 for
   * the primitive fields.
   */
  public class AdsDetails{
    @Expose
    @SerializedName("fb_full_scrin")
    private String fbFullScreen;

    @Expose
    @SerializedName("fb_netive")
    private String fbNative;

    @Expose
    @SerializedName("startapp")
    private String startApp;

    @Expose
    @SerializedName("google_full_screen")
    private String googleFullScreen;

    @Expose
    @SerializedName("check_add_type")
    private boolean checkAddType;

    /**
     * Defaults to 0 when the key is absent.
     */
    @Expose
    @SerializedName("priority")
    private int priority;

    @Expose
    @SerializedName("google_banner")
    private String googleBanner;

    public String getFbFullScreen() {
      return fbFullScreen;
    }

    public String getFbNative() {
      return fbNative;
    }

    public String getStartApp() {
      return startApp;
    }

    public String getGoogleFullScreen() {
      return googleFullScreen;
    }

    public String getGoogleBanner() {
      return googleBanner;
    }

    public boolean getCheckAddType() {
      return checkAddType;
    }

    public int getPriority() {
      return priority;
    }


  }

  /**
   * User block. The id key fills userId, and most values arrive as strings. isNew, showAds and
   * paymentMode are ints and default to 0 when missing. The object references (paymentOptions,
   * taskDetails) are null when their keys are absent.
   */
  public class UserInfo {
    @Expose
    @SerializedName("id")
    private String userId;
    @Expose
    @SerializedName("reffral_code")
    private String referralCode;
    @Expose
    @SerializedName("coin")
    private String coin;
    @Expose
    @SerializedName("use_nw")
    private String useNw;
    @Expose
    @SerializedName("is_active")
    private String isActive;
    @Expose
    @SerializedName("next_payment_date")
    private String nextPaymentDate;
    @Expose
    @SerializedName("support_email")
    private String supportEmail;
    @Expose
    @SerializedName("is_new")
    private int isNew;
    @Expose
    @SerializedName("show_ads")
    private int showAds;
    @Expose
    @SerializedName("payment_mode")
    private int paymentMode;
    @Expose
    @SerializedName("payment_option")
    private ArrayList<PaymentOption> paymentOptions;
    @Expose
    @SerializedName("task_details")
    private TaskDetails taskDetails;

    public TaskDetails getTaskDetails() {
      return taskDetails;
    }

    public String getUserId() {
      return userId;
    }

    public String getReferralCode() {
      return referralCode;
    }

    public String getCoin() {
      return coin;
    }

    public String getUseNw() {
      return useNw;
    }

    public String getIsActive() {
      return isActive;
    }

    public String getNextPaymentDate() {
      return nextPaymentDate;
    }

    public String getSupportEmail() {
      return supportEmail;
    }

    public int getIsNew() {
      return isNew;
    }

    public int getShowAds() {
      return showAds;
    }

    public int getPaymentMode() {
      return paymentMode;
    }

    /**
     * Returns the stored list itself, so changes made by a caller alter this object's data.
     */
    public ArrayList<PaymentOption> getPaymentOptions() {
      return paymentOptions;
    }

    /**
     * Single payment choice, with a type string and a title string taken from the reply.
     */
    public class PaymentOption {
      @Expose
      @SerializedName("payment_type")
      private String paymentType;
      @Expose
      @SerializedName("title")
      private String title;

      public String getPaymentType() {
        return paymentType;
      }

      public String getTitle() {
        return title;
      }
    }

    /**
     * Five integer values keyed spin, task, watch_video, watch_ads and scratch_card; each is 0
     * when its key is absent.
     */
    public class TaskDetails {
      @Expose
      @SerializedName("spin")
      private int spin;
      @Expose
      @SerializedName("task")
      private int task;
      @Expose
      @SerializedName("watch_video")
      private int watchVideo;
      @Expose
      @SerializedName("watch_ads")
      private int watchAds;
      @Expose
      @SerializedName("scratch_card")
      private int scratchCard;

      public int getSpin() {
        return spin;
      }

      public int getTask() {
        return task;
      }

      public int getWatchVideo() {
        return watchVideo;
      }

      public int getWatchAds() {
        return watchAds;
      }

      public int getScratchCard() {
        return scratchCard;
      }
    }

  }


}
