/*
 * Single-object answer; the two totals are strings, the share count an int.
 */
package inc.vanvalt.zhifuhui.model;

import cymenex.beantype.ListBeanAnnotation;

/**
 * 我的：余额、分润总额和分享人数
 */
@ListBeanAnnotation(Type = ListBeanAnnotation.BEAN_TYPE.OBJECT)
public class RspMeInfo {
    public String balanceTotal;
    public String profitTotal;
    public int userShareCount;
}
