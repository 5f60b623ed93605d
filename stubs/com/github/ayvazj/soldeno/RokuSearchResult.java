/*
 * Small working replacement of the Roku control library, written from its callers in this app:
 * one Roku found by RokuWifiDiscovery. Plain fields, as it is stored as JSON with Gson.
 */
package com.github.ayvazj.soldeno;

public class RokuSearchResult {

    /** The device's base URL from the SSDP LOCATION header, e.g. "http://192.168.1.20:8060/". */
    public String location;

    /** The SSDP USN header, e.g. "uuid:roku:ecp:SERIAL". */
    public String uuid;
}
