/*
 * Single-object answer for the home screen; SimpleImageBanner loads each BannerDetail's picture as
 * one page.
 */
package inc.vanvalt.zhifuhui.model;

import java.util.List;

import cymenex.beantype.ListBeanAnnotation;

/**
 * 首页轮播图，以及申请代理的地址
 */
@ListBeanAnnotation(Type = ListBeanAnnotation.BEAN_TYPE.OBJECT)
public class RspBanner {
    public String agentApplyUrl;
    public List<BannerDetail> bannerList;

    public static class BannerDetail {
        public String title;
        public String link;
        // 轮播图片地址
        public String picture;
    }
}
