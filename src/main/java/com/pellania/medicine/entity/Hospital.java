/*
 * Serializable hospital option holding an id and a display name, with getters only.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;

/**
 * 医院
 */
public class Hospital implements Serializable {

    /**
     * 医院id
     */
    private String id;
    /**
     * 医院名称
     */
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
