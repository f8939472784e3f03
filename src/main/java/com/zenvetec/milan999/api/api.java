package com.zenvetec.milan999.api;

import com.zenvetec.milan999.model.GameResultResponse;
import com.zenvetec.milan999.model.GameResultSendData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The bidding server's requests. */
public interface api {
    /** Sends one bid of one or more values as JSON. */
    @POST("gamess")
    Call<GameResultResponse> GAMESS(@Body GameResultSendData data);
}
