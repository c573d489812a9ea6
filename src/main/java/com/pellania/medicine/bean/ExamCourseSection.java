/*
 * Wraps either a header string or one ChildrenBean item, so chapter headers and their items can
 * share one SectionEntity-based sectioned list.
 */
package com.pellania.medicine.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

//试卷章机关节分层视图类
public class ExamCourseSection extends SectionEntity<ProductNewBean.ConditionsBean.CategoryListBean.ChildrenBean> {
    public ExamCourseSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ExamCourseSection(ProductNewBean.ConditionsBean.CategoryListBean.ChildrenBean s) {
        super(s);
    }
}
