/*
 * One row of a list answer: a name, its page link and picture.
 */
package inc.vanvalt.zhifuhui.model;

import cymenex.beantype.ListBeanAnnotation;

/**
 * 手刷列表
 */
@ListBeanAnnotation(Type = ListBeanAnnotation.BEAN_TYPE.LIST)
public class RspHandBrush {
    public String name;
    public String link;
    public String picture;
}
