/*
 * Declares the four home-screen GET requests as Retrofit endpoints that return RxJava Observables
 * of BaseResponse, each taking a region code as the region query parameter.
 */
package com.dravevel.android.emergency.http;

import com.dravevel.android.emergency.ProjectConfig;
import com.dravevel.android.emergency.index.entity.EntryDayEntity;
import com.dravevel.android.emergency.index.entity.ResourceCountEntity;
import com.dravevel.android.emergency.index.entity.ScenerySevenEntity;
import com.dravevel.android.emergency.index.entity.VideoCountEntity;
import com.example.tomasyb.baselib.net.entity.BaseResponse;

import java.util.Collections;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The platform's API; every request carries REQUESTMAP.
 */
public interface HttpApiService {
    /**
     * A one-entry, immutable map from appid to ProjectConfig.APPID, in the shape of the params
     * argument of Api.getApiService, whose interceptor appends each entry to every query.
     */
    Map<String, String> REQUESTMAP = Collections.singletonMap("appid", ProjectConfig.APPID);

    /**
     * The path is relative, so it resolves against the base URL given to Retrofit; region 511423
     * gives api/index/entryDay?region=511423 under that base.
     */
    @GET("api/index/entryDay")
    Observable<BaseResponse<EntryDayEntity>> getEntryDay(@Query("region") String region);

    /**
     * ScenerySevenEntity holds a single day, so several days can only arrive through
     * BaseResponse.getDatas().
     */
    @GET("api/index/scenerySeven")
    Observable<BaseResponse<ScenerySevenEntity>> getScenerySeven(@Query("region") String region);

    @GET("api/index/resourceCount")
    Observable<BaseResponse<ResourceCountEntity>> getResourceCount(@Query("region") String region);

    @GET("api/index/videoCount")
    Observable<BaseResponse<VideoCountEntity>> getVideoCount(@Query("region") String region);
}
