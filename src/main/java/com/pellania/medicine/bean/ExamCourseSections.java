/*
 * Same role as ExamCourseSection, but it wraps AllCategoryBean.ListBean.ChildrenBean items with
 * their header rows in one sectioned list.
 */
package com.pellania.medicine.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

//试卷章机关节分层视图类
public class ExamCourseSections extends SectionEntity<AllCategoryBean.ListBean.ChildrenBean> {
    public ExamCourseSections(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ExamCourseSections(AllCategoryBean.ListBean.ChildrenBean s) {
        super(s);
    }
}
