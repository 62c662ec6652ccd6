/*
 * Holds static base URLs for the network layer. All of them point at one host, and V2 and
 * XUENONG_V2 are the same string.
 */
package com.renvovia.app.api;

public class Api {
    public static String updateimg = "https://app-server.example/";
    public static String V1 = "https://app-server.example/api/v1/";
    public static String V2 = "https://app-server.example/api/v2/";

    public static String XUENONG_V2 = "https://app-server.example/api/v2/";

    public static String Unnicorn_Sy = "https://app-server.example/api/";
}
