package com.renvovia.app.api;

public class Api {
    public static String updateimg = "http://app-server.example/";
    public static String V1 = "http://app-server.example/api/v1/";
    public static String V2 = "http://app-server.example/api/v2/";

    public static String XUENONG_V2 = "http://app-server.example/api/v2/";

    public static String Unnicorn_Sy = "http://app-server.example/api/";
}
