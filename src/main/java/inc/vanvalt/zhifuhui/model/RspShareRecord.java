/*
 * Single-object answer whose records sit in a nested list, unlike the list-typed answers, which
 * are arrays themselves.
 */
package inc.vanvalt.zhifuhui.model;

import java.util.List;

import cymenex.beantype.ListBeanAnnotation;

/**
 * 分享记录
 */
@ListBeanAnnotation(Type = ListBeanAnnotation.BEAN_TYPE.OBJECT)
public class RspShareRecord {
    public List<ShareRecord> shareRecords;

    public static class ShareRecord {
        public String name;
        public String phone;
        public String registrationTime;
    }
}
