/*
 * Gson model of the payment offers reply: a status flag and a list of offers, each with an id, a
 * coin amount and a rupee amount.
 */
package com.selrivio.earnmoney.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public  class PaymentOffersResponse {

  @Expose
  @SerializedName("status")
  private boolean status;

  @Expose
  @SerializedName("data")
  private List<PaymentOffer> data = null;


  public boolean getStatus() {
    return status;
  }

  public List<PaymentOffer> getData() {
    return data;
  }


    public class PaymentOffer {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("coin")
    private String coin;
    /**
     * The JSON key rupiee fills this field; it must match the reply exactly, or the field stays
     * null.
     */
    @Expose
    @SerializedName("rupiee")
    private String rupee;

    public String getId() {
      return id;
    }

    public String getCoin() {
      return coin;
    }

    public String getRupee() {
      return rupee;
    }
  }

}
