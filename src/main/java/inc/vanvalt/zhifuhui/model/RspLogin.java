/*
 * Single-object login answer; all four fields arrive as strings, uid included.
 */
package inc.vanvalt.zhifuhui.model;

import cymenex.beantype.ListBeanAnnotation;

/**
 * 登录返回的用户信息
 */
@ListBeanAnnotation(Type = ListBeanAnnotation.BEAN_TYPE.OBJECT)
public class RspLogin {
    public String uid;
    public String name;
    public String photo;
    public String inviteCode;
}
