/*
 * List answer row; the picture field is named image here, not picture.
 */
package inc.vanvalt.zhifuhui.model;

import cymenex.beantype.ListBeanAnnotation;

/**
 * 软件下载列表
 */
@ListBeanAnnotation(Type = ListBeanAnnotation.BEAN_TYPE.LIST)
public class RspSoftware {
    public String title;
    public String link;
    public String image;
}
