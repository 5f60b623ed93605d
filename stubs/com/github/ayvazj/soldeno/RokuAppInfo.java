/*
 * Small working replacement of the Roku control library, written from its callers in this app:
 * one channel from a device's "query/apps".
 */
package com.github.ayvazj.soldeno;

public class RokuAppInfo {

    public String id;
    public RokuAppType type;
    public String version;
    public String name;
    /** The device's icon URL for this channel: the device location + "query/icon/" + id. */
    public String appImageUrl;

    /** For Gson. */
    public RokuAppInfo() {
    }

    public RokuAppInfo(String id, RokuAppType type, String version, String name, String appImageUrl) {
        this.id = id;
        this.type = type;
        this.version = version;
        this.name = name;
        this.appImageUrl = appImageUrl;
    }
}
