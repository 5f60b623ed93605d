/*
 * Pairs one discovered device's search result with its details, which are filled in later, and
 * orders devices by location string for the device list; missing locations rank lowest.
 */
package com.soldeno.android.screen.select_device;

import android.text.TextUtils;

import com.github.ayvazj.soldeno.RokuDeviceData;
import com.github.ayvazj.soldeno.RokuSearchResult;

public class SelectableDevice implements Comparable {

    /**
     * Stays null until the view's updateDeviceData finds this row by location.
     */
    private RokuDeviceData rokuDeviceData;
    private RokuSearchResult rokuSearchResult;

    public RokuDeviceData getRokuDeviceData() {
        return rokuDeviceData;
    }

    public void setRokuDeviceData(RokuDeviceData rokuDeviceData) {
        this.rokuDeviceData = rokuDeviceData;
    }

    public RokuSearchResult getRokuSearchResult() {
        return rokuSearchResult;
    }

    public void setRokuSearchResult(RokuSearchResult rokuSearchResult) {
        this.rokuSearchResult = rokuSearchResult;
    }

    @Override
    public int compareTo(Object another) {
        // Any other value without a usable location ranks below this one, unless this one has none
        // either: two devices without a location are equal.
        if (another == null) {
            return 1;
        } else if (another instanceof SelectableDevice == false) {
            return 1;
        } else if ((getRokuSearchResult() == null || TextUtils.isEmpty(getRokuSearchResult().location))
                && (((SelectableDevice) another).getRokuSearchResult() == null
                || TextUtils.isEmpty(((SelectableDevice) another).getRokuSearchResult().location))) {
            return 0;
        } else if (((SelectableDevice) another).getRokuSearchResult() == null) {
            // Past the case where both locations are missing, another lacking a location means
            // this one has one, so this ranks above it.
            return 1;
        } else if (TextUtils.isEmpty(((SelectableDevice) another).getRokuSearchResult().location)) {
            return 1;
        } else if (getRokuSearchResult() == null) {
            // Here another has a location and this one does not, so this ranks below it.
            return -1;
        } else if (TextUtils.isEmpty(getRokuSearchResult().location)) {
            return -1;
        }

        return getRokuSearchResult().location.compareTo(((SelectableDevice) another).getRokuSearchResult().location);
    }
}
