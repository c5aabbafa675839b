// Stand-in for the com.verdor.analy config: the device info sent with the statistics request.
package com.verdor.analy.core;

public class AnalyConfig {
    public static String deviceInfo;
}
