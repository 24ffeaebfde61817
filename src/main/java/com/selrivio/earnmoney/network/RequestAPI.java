/*
 * Describes the backend calls as a Retrofit interface: every method posts a form-encoded body to a
 * fixed path and returns a Call typed with the model2 class that the JSON reply is turned into.
 * Each argument is sent under the name in its @Field annotation, which sometimes differs from the
 * Java parameter, as in userSentTask, whose balance argument is sent as nwtype.
 */
package com.selrivio.earnmoney.network;

import com.selrivio.earnmoney.model2.AppDataResponse;
import com.selrivio.earnmoney.model2.PaymentHistoryResponse;
import com.selrivio.earnmoney.model2.PaymentOffersResponse;
import com.selrivio.earnmoney.model2.SimpleResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The paths begin with a slash, so Retrofit resolves them from the root of the base URL's host and
 * drops any path that the base URL carries.
 */
public interface RequestAPI {
    // LOGIN
    @FormUrlEncoded
    @POST("/EarnMoney/Fyhsdkjfgvshedf/Login")
    Call<AppDataResponse> userLogin(@Field("mobile") String mobile,
                                    @Field("imei") String imei,
                                    @Field("password") String password);

    // LOGIN
    @FormUrlEncoded
    @POST("/EarnMoney/Fyhsdkjfgvshedf/CheckLogin")
    Call<AppDataResponse> userCheckLogin(@Field("imei") String imei,
                                         @Field("nwtype") String nwType);

    // REGISTRATION
    @FormUrlEncoded
    @POST("/EarnMoney/Fyhsdkjfgvshedf/Register")
        Call<SimpleResponse> userRegistration(@Field("name") String name,
                                              @Field("email") String email,
                                              @Field("password") String password,
                                              @Field("imei") String imei,
                                              @Field("mobile") String mobile,
                                              @Field("token") String token,
                                              @Field("refral_code") String refralCode);

    //task manage
    @FormUrlEncoded
    @POST("/EarnMoney/Fyhsdkjfgvshedf/taskManage")
    Call<AppDataResponse> userSentTask(@Field("uid") String id, @Field("nwtype") String balance);

    //Add Daily Coin
    @FormUrlEncoded
    @POST("/EarnMoney/Fyhsdkjfgvshedf/AddDailyCoin")
    Call<SimpleResponse> userAddDailyCoin(@Field("imei") String imei,
                                          @Field("uid") String id,
                                          @Field("coins") String coins);

    /**
     * task_num is the only int field; Retrofit writes it into the form body as decimal text.
     */
    @FormUrlEncoded
    @POST("/EarnMoney/Fyhsdkjfgvshedf/saveTsak")
    Call<AppDataResponse> updateTask(@Field("uid") String id,
                                     @Field("task_name") String taskName,
                                     @Field("task_num") int taskId);


    @FormUrlEncoded
    @POST("/EarnMoney/Fyhsdkjfgvshedf/PaymentPlan")
    Call<PaymentOffersResponse> userPaymentPlan(@Field("imei") String imei,
                                                @Field("uid") String uid);

    //PAYMENt HISTORY
    @FormUrlEncoded
    @POST("/EarnMoney/Fyhsdkjfgvshedf/PaymentHistory")
    Call<PaymentHistoryResponse> userPaymentHistory(@Field("uid") String uid
                                                   );

    /**
     * Arguments map by position, not by name: amountId goes out as nwtype and paymentId as
     * plan_id, so callers must pass them in the declared order.
     */
    @FormUrlEncoded
    @POST("/EarnMoney/Fyhsdkjfgvshedf/PaymentRequest")
    Call<AppDataResponse> userPaymentRequest(@Field("imei") String imei,
                                     @Field("uid") String uid,
                                     @Field("nwtype") String amountId,
                                               @Field("plan_id") String paymentId,
                                               @Field("mobile") String mobile,
                                               @Field("name") String name,
                                               @Field("payment_type") String paymentType,
                                               @Field("oprator") String oprator);



}
