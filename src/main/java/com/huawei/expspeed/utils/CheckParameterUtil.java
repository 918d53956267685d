package com.huawei.expspeed.utils;

import java.util.regex.Pattern;

/**
 * Checks of the server addresses that the speed test and the acceleration are given.
 */
public final class CheckParameterUtil {
    private static final Pattern IPV4 =
            Pattern.compile("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    private CheckParameterUtil() {
    }

    /**
     * Whether the text is an IPv4 address in dotted form.
     */
    public static boolean checkIp(String ip) {
        return ip != null && IPV4.matcher(ip).matches();
    }

    /**
     * Whether the number is a port a server can listen on.
     */
    public static boolean checkPort(int port) {
        return port > 0 && port <= 65535;
    }
}
