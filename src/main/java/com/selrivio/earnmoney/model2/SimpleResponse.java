/*
 * Gson model of a reply that carries only a message and a status flag.
 */
package com.selrivio.earnmoney.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SimpleResponse {
  @Expose
  @SerializedName("message")
  private String message;
  @Expose
  @SerializedName("status")
  private boolean status;

  public String getMessage() {
    return message;
  }

  public boolean getStatus() {
    return status;
  }
}
