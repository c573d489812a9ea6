/*
 * Wraps either a header string or one ApplySystemListBean, so system headers and the entries under
 * them can sit in one SectionEntity-based sectioned list.
 */
package com.pellania.medicine.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

//系统分层视图
public class SystemSection extends SectionEntity<ProductNewBean.ConditionsBean.ApplySystemListBean> {
    public SystemSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SystemSection(ProductNewBean.ConditionsBean.ApplySystemListBean
                                 applySystemListBean) {
        super(applySystemListBean);
    }

}
