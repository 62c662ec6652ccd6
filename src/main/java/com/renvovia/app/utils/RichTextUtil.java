package com.renvovia.app.utils;

/**
 * Wraps an HTML fragment so a WebView shows it at screen width.
 */
public class RichTextUtil {

    public static String getAdaptationContent(String content) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>body{margin:0;padding:8px;word-wrap:break-word;}"
                + "img{max-width:100%;height:auto;}"
                + "table,video,iframe{max-width:100%;}</style>"
                + "</head><body>" + (content == null ? "" : content) + "</body></html>";
    }
}
