package com.huawei.sa.utils;

import android.content.Context;

import com.huawei.eturboutils.location.LocationTools;
import com.huawei.eturboutils.model.LocationInfo;
import com.huawei.sa.common.Constants;

/**
 * Looks the device's location up and keeps it in {@link Constants#locationInfo} for the reports.
 */
public final class LocationUtil {
    private LocationUtil() {
    }

    public static void getLocationInfo(Context context) {
        LocationTools.getInstance(context).getLocation(new LocationTools.LocationCallBack() {
            @Override
            protected void onSuccess(LocationInfo locationInfo) {
                Constants.locationInfo = locationInfo;
            }
        });
    }
}
