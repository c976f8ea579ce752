/*
 * Province entry for a picker. It exposes its name as the picker text and its cities, and each
 * city lists its districts as plain strings.
 */
package com.veldavio.qixing.teacher.module.enity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省份：名称与其城市，每个城市带其区县（assets/province.json）
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, which is null when the field was never filled.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    /** The text the picker shows for this province. */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Second picker level; area supplies the third level as plain district names.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
