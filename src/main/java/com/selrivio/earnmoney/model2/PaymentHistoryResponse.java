/*
 * Gson model of the payment history reply: a status flag and a list of payment requests.
 * PaymentHistoryListAdapter displays the requests.
 */
package com.selrivio.earnmoney.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public  class PaymentHistoryResponse {
  @Expose
  @SerializedName("status")
  private  boolean status;

  /**
   * Stays null if the reply has no data key.
   */
  @Expose
  @SerializedName("data")
  private List<PaymentHistoryItem> data = null;


  public boolean getStatus() {
    return status;
  }

  public List<PaymentHistoryItem> getData() {
    return data;
  }


  public class PaymentHistoryItem {
    @Expose
    @SerializedName("request_date")
    private String requestDate;
    @Expose
    @SerializedName("coin")
    private String coin;
    @Expose
    @SerializedName("rupee")
    private String rupee;
    @Expose
    @SerializedName("transfer_charge")
    private String transferCharge;
    /**
     * Codes "0", "1" and "2" become Pending, Success and Rejected in the history list.
     */
    @Expose
    @SerializedName("is_status")
    private String isStatus;

    public String getRequestDate() {
      return requestDate;
    }

    public String getCoin() {
      return coin;
    }

    public String getRupee() {
      return rupee;
    }

    public String getTransferCharge() {
      return transferCharge;
    }

    public String getIsStatus() {
      return isStatus;
    }

  }



}
