// Stand-in for the com.verdor.analy endpoint: its base URL follows the server setting (xg.server).
package com.verdor.analy.http;

import network.UrlBuilder;

public class EndpointDefine {
    public static final String SERVER_URL = UrlBuilder.rewrite("http://stats.example/");
}
