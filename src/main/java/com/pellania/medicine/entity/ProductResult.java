/*
 * Serializable product list page holding the product records and a map of filter conditions. Each
 * map entry is keyed by condition name and holds a tree of Simple options.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 产品列表及筛选条件 (categoryList、applySystemList)
 */
public class ProductResult implements Serializable {

    /**
     * 筛选条件
     */
    private Map<String, List<Simple>> conditions;
    /**
     * 产品
     */
    private List<Product> records;

    /**
     * Returns the map as stored. Looking up a key that is absent gives null, so the option list
     * must be checked.
     */
    public Map<String, List<Simple>> getConditions() {
        return conditions;
    }

    public List<Product> getRecords() {
        return records;
    }
}
