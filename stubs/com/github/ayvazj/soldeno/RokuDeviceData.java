/*
 * Small working replacement of the Roku control library, written from its callers in this app:
 * what the app reads of a device's "query/device-info".
 */
package com.github.ayvazj.soldeno;

public class RokuDeviceData {

    /** The text of the device-info's model-name element. */
    public String modelName;
}
