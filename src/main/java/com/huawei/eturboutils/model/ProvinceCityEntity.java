package com.huawei.eturboutils.model;

import java.util.List;

/**
 * A province of the city list that the acceleration server sends, with its cities.
 */
public class ProvinceCityEntity {
    private List<CityEntity> cityModels;

    public List<CityEntity> getCityModels() {
        return cityModels;
    }

    public void setCityModels(List<CityEntity> cityModels) {
        this.cityModels = cityModels;
    }

    /**
     * A city: its name, its code and the code of its province.
     */
    public static class CityEntity {
        private String name;
        private String code;
        private String provinceId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }
    }
}
