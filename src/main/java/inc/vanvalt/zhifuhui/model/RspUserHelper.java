/*
 * List answer row: a question title and its answer text.
 */
package inc.vanvalt.zhifuhui.model;

import cymenex.beantype.ListBeanAnnotation;

/**
 * 常见问题
 */
@ListBeanAnnotation(Type = ListBeanAnnotation.BEAN_TYPE.LIST)
public class RspUserHelper {
    public String title;
    public String comment;
}
