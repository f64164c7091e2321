/*
 * List answer row; unlike the other rows, a news item carries several image URLs.
 */
package inc.vanvalt.zhifuhui.model;

import java.util.List;

import cymenex.beantype.ListBeanAnnotation;

/**
 * 首页新闻
 */
@ListBeanAnnotation(Type = ListBeanAnnotation.BEAN_TYPE.LIST)
public class RspZfhNews {
    public String title;
    public String link;
    public List<String> images;
    public String source;
    public String publishTime;
}
