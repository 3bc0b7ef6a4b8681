/*
 * Retrofit description of the server API. Each method posts form-encoded fields to "./", the base
 * URL itself, so calls differ only in the fields they send. Each returns an RxJava Observable of
 * BaseResponse, typed with a model class when the reply carries data.
 */
package com.nornelix.medicalDoctor.tools;

import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.model.InquiryRecordId;
import com.nornelix.model.InquiryRecordStatus;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MedexApiService {


    @FormUrlEncoded
    @POST("./")
    Observable<BaseResponse<InquiryRecordId>> getInquiryRecordId(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("./")
    Observable<BaseResponse<InquiryRecordStatus>> getInquiryRecordStatus(@FieldMap Map<String, String> map);

    /**
     * Sends the entries of both maps as form fields: string values from the first and integer
     * values from the second.
     */
    @FormUrlEncoded
    @POST("./")
    Observable<BaseResponse> addCallRecord(@FieldMap Map<String, String> map, @FieldMap Map<String, Integer> map1);

    @FormUrlEncoded
    @POST("./")
    Observable<BaseResponse> sendNotify(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("./")
    Observable<BaseResponse> updateConsultState(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("./")
    Observable<BaseResponse> endInquiry(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("./")
    Observable<BaseResponse> finish(@FieldMap Map<String, String> map);

}
