/*
 * Builds two HttpApiService instances once, when the class loads: one against
 * ProjectConfig.BASE_URL and one against WEATHER_URL, both using HttpApiService.REQUESTMAP.
 */
package com.dravevel.android.emergency.http;

import com.dravevel.android.emergency.ProjectConfig;
import com.example.tomasyb.baselib.net.Api;

/**
 * @描述: 构建ApiService
 */
public class RetrofitHelper {

    /**
     * BASE_URL is read once, when ProjectConfig loads, so a later change to the emergency.base_url
     * property does not affect this service.
     */
    private static HttpApiService httpApiService = Api.getApiService(HttpApiService.class, ProjectConfig.BASE_URL, HttpApiService.REQUESTMAP);
    private static HttpApiService httpApiServiceWeather = Api.getWeatherApiService(HttpApiService.class, ProjectConfig.WEATHER_URL, HttpApiService.REQUESTMAP);

    public static HttpApiService getApiService() {
        return httpApiService;
    }

    public static HttpApiService getApiServiceWeather() {
        return httpApiServiceWeather;
    }

}
