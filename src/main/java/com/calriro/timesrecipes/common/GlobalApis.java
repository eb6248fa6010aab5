package com.calriro.timesrecipes.common;

/**
 * Fixed web pages opened in WebViewActivity.
 */
public class GlobalApis {

    public static final String HELP_URL = "https://m.site.example/help.cms?frmapp=yes";
}
