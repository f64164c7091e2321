/*
 * One row of a list answer, with the same three fields as RspHandBrush.
 */
package inc.vanvalt.zhifuhui.model;

import cymenex.beantype.ListBeanAnnotation;

/**
 * POS机列表
 */
@ListBeanAnnotation(Type = ListBeanAnnotation.BEAN_TYPE.LIST)
public class RspPos {
    public String name;
    public String link;
    public String picture;
}
