package com.zenvirio.tv.utils;

/**
 * Backend address and API key. Both come from one setting each: the system properties
 * "zenvirio.server" (base URL, must end in "/") and "zenvirio.apikey". The defaults point at the
 * local backend replacement on this machine.
 */
public class AppEndpoint {

    public static String serverApi = withSlash(System.getProperty("zenvirio.server", "http://127.0.0.1:8765/"));

    public static String serverApiKeys = System.getProperty("zenvirio.apikey", "dev-local-api-key");

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
