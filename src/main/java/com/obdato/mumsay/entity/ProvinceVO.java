package com.obdato.mumsay.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A province of the assets file province.txt, a JSON list of {"name":..., "cities":[...]}.
 * It is passed to CityActivity as a Serializable extra; cities is null for a province without
 * cities.
 */
public class ProvinceVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private List<String> cities;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getCities() {
        return cities;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }
}
