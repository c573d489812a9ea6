/*
 * Holds two message counts, interactive and system, as boxed Integers that are null until set, so
 * unboxing an unset count throws NullPointerException.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;

public class MessageCount implements Serializable {

    private Integer interact;
    private Integer system;

    public Integer getInteract() {
        return interact;
    }

    public Integer getSystem() {
        return system;
    }

    public void setInteract(Integer interact) {
        this.interact = interact;
    }

    public void setSystem(Integer system) {
        this.system = system;
    }
}
