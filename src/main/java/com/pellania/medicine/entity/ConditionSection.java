/*
 * Wraps Simple items for a sectioned list: one constructor makes a titled header row, the other an
 * item row.
 */
package com.pellania.medicine.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ConditionSection extends SectionEntity<Simple> {


    public ConditionSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ConditionSection(Simple simple) {
        super(simple);
    }
}
