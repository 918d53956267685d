/*
 * Gets one location fix, reverse-geocodes it into an English address and hands the result to a
 * caller-supplied LocationCallBack. getLocation picks an enabled provider, checks permission and
 * registers locationListener on the main looper. Each fix then flows through setLocation,
 * getAddress and translate, and translate removes the updates before invoking the callback.
 * Failures along the way (no service, no provider, no permission, null fix, no address, geocoder
 * I/O error) deliver an empty LocationInfo instead. The object is a lazily created singleton, and
 * its instance is cleared when updates are removed, so the next getInstance builds a fresh one.
 */
package com.huawei.eturboutils.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.model.LocationInfo;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class LocationTools {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance; removeLocationUpdatesListener resets it to null.
     */
    private static volatile LocationTools uniqueInstance = null;

    /**
     * 中国的国家代码
     */
    public static int countryCode = 86;

    // 位置管理器
    private LocationManager locationManager;
    // 定位提供者
    private String locationProvider;
    /**
     * Most recent fix, set only by setLocation; null until the first fix arrives on this instance.
     */
    private Location location;
    private Context mContext;

    /**
     * Only onLocationChanged acts; provider enable/disable and status events are ignored, so
     * disabling the provider after registration triggers nothing here.
     */
    private LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                location.getAccuracy();// 定位精度
                setLocation(location);
            } else {
                // A null fix reports an empty result but leaves the listener registered.
                callBackEmpty();
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * Replaced on each getLocation call, so pending fixes report to the most recently supplied
     * callback.
     */
    private LocationCallBack locationCallBack;

    private LocationTools(Context c) {
        mContext = c;
    }

    /**
     * get instance
     *
     * @param context
     * @return instance
     */
    public static LocationTools getInstance(Context context) {
        // The Context from the first call is kept; contexts passed while the instance exists are
        // ignored.
        if (null == uniqueInstance) {
            synchronized (LocationTools.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new LocationTools(context);
                }
            }
        }
        return uniqueInstance;
    }

    private static void setUniqueInstance(LocationTools uniqueInstance) {
        LocationTools.uniqueInstance = uniqueInstance;
    }

    /**
     * 获取位置，定位
     *
     * @param callBack 定位回调
     * @return void
     */
    public void getLocation(LocationCallBack callBack) {
        locationCallBack = callBack;
        // 获取位置管理服务
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            callBackEmpty();
            return;
        }
        List<String> providers = locationManager.getProviders(true);
        // Only enabled providers are listed; network is preferred over GPS when both are enabled,
        // and if neither is enabled the call ends with an empty result.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            // 如果是网络定位
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            // 如果是GPS定位
            locationProvider = LocationManager.GPS_PROVIDER;
        } else {
            callBackEmpty();
            return;
        }

        // Either fine or coarse permission is enough; only when both are missing does the request
        // stop with an empty result, which keeps requestLocationUpdates from being called without
        // permission.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            callBackEmpty();
            return;
        }
        // Zero minimum time and distance ask for every update; delivery is on the main thread, so
        // the geocoder lookup in getAddress runs there too.
        locationManager.requestLocationUpdates(locationProvider, 0, 0, locationListener, Looper.getMainLooper());
    }

    /**
     * 位置回调
     *
     * @return void
     */
    private void callBackEmpty() {
        // Reports an empty LocationInfo without removing location updates, unlike translate.
        if (locationCallBack != null) {
            locationCallBack.onSuccess(new LocationInfo());
        }
    }

    /**
     * 位置回调
     *
     * @param locationInfo
     * @return void
     */
    private void translate(LocationInfo locationInfo) {
        // Updates are removed before the callback runs, so one fix yields one report; this also
        // clears the singleton instance.
        removeLocationUpdatesListener();
        if (locationCallBack != null) {
            locationCallBack.onSuccess(locationInfo);
        }
    }

    /**
     * 返回最近一次定位结果
     *
     * @return Location
     */
    public Location showLocation() {
        return location;
    }

    private void setLocation(Location location) {
        this.location = location;
        getAddress(location);
    }

    /**
     * 获取地址信息
     *
     * @param location
     * @return void
     */
    private void getAddress(Location location) {
        // English locale asks for English address names, which ProvinceUtil compares
        // case-insensitively against its city list.
        Geocoder geocoder = new Geocoder(mContext, Locale.ENGLISH);
        LocationInfo locationInfo = new LocationInfo();
        List<Address> addresses;
        try {
            // At most one result is requested; an empty list falls through to an empty
            // LocationInfo.
            addresses = geocoder.getFromLocation(location.getLatitude(),
                    location.getLongitude(), 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                // 获取省
                String administrativeArea = address.getAdminArea();
                // 获取城市
                String cityName = address.getLocality();
                // Returns {provinceId, cityCode}; both are "999999" when the city is unknown or no
                // list is loaded.
                String[] prArr = ProvinceUtil.getProvinceAndCityID(cityName);

                // 获取区县
                String areaName = address.getSubLocality();
                // 获取街道
                String street = address.getAddressLine(0);
                locationInfo.setProvinceCode(prArr[0]);
                locationInfo.setProvinceName(administrativeArea);

                locationInfo.setCityCode(prArr[1]);
                locationInfo.setCityName(cityName);
                locationInfo.setDistrict(areaName);
                locationInfo.setStreet(street);
                translate(locationInfo);
            } else {
                translate(new LocationInfo());
            }
        } catch (IOException e) {
            // A geocoder I/O failure is logged and reported as an empty result, and translate
            // still removes the updates.
            LogUtils.printException("LocationTools IOException");
            translate(new LocationInfo());
        }
    }

    public void removeLocationUpdatesListener() {

        // Without either location permission, removal is skipped entirely, leaving the listener
        // and the singleton in place.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // locationManager is set only once getLocation has run, so before that nothing is removed
        // or reset.
        if (null != locationManager) {
            // Clearing the singleton means the next getInstance call creates a new object with no
            // stored location and no callback.
            setUniqueInstance(null);
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * LocationCallBack
     */
    public abstract static class LocationCallBack {
        /**
         * 回调，返回位置信息
         *
         * @param locationInfo 定位信息
         */
        protected abstract void onSuccess(LocationInfo locationInfo);
    }
}
