/*
 * Stand-in for ShareSDK's WeChat platform, which the registries here do not serve. Only its NAME, the key that
 * ShareSDK.getPlatform takes; there is no platform plugin behind it.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
