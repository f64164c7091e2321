/*
 * Single-object answer carrying only the upload token string.
 */
package inc.vanvalt.zhifuhui.model;

import cymenex.beantype.ListBeanAnnotation;

/**
 * 七牛上传 token
 */
@ListBeanAnnotation(Type = ListBeanAnnotation.BEAN_TYPE.OBJECT)
public class RspQiNiuToken {
    public String token;
}
