package com.huawei.eturboutils.model;

/**
 * Where the device is, as the acceleration reports name it. Until a location is found both codes are
 * "999999", the code of a city that is not known.
 */
public class LocationInfo {
    private String provinceCode = "999999";
    private String provinceName = "";
    private String cityCode = "999999";
    private String cityName = "";
    private String district = "";
    private String street = "";

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
