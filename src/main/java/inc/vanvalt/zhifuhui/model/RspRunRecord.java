/*
 * Each list element is one year and month, with that month's profit rows nested in profitList.
 */
package inc.vanvalt.zhifuhui.model;

import java.util.List;

import cymenex.beantype.ListBeanAnnotation;

/**
 * 分润记录，按年月分组
 */
@ListBeanAnnotation(Type = ListBeanAnnotation.BEAN_TYPE.LIST)
public class RspRunRecord {
    public String year;
    public String month;
    public List<RspRunRecordDetail> profitList;
}
