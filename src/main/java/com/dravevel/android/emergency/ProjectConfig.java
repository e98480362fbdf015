package com.dravevel.android.emergency;

public class ProjectConfig {
    /**
     * 照片提供者名字
     */
    public static final String AUTHORITIED = "com.dravevel.common.emergency.meishan.fileprovider";
    public static final String EMERGENCY_BASE_URL = "http://emer.cloud.example";
    /**
     * The system property emergency.base_url points it at another server, such as the stand-in.
     */
    public static final String BASE_URL = System.getProperty("emergency.base_url", "http://203.0.113.28:81");
    public static final String WEATHER_URL = "http://weather.example";

    /**
     * 版本更新的地址
     */
    public static final String VERSION_URL = "http://app.example/appserives/Services.aspx";
    /**
     * IndexFragment branches on this value to pick its titles and its team screen. Changing it
     * changes those branches.
     */
    public static final String APPID = "73375";
    public static final String COMMON = "";
}
