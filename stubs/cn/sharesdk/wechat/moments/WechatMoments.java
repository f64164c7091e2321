/*
 * Stand-in for ShareSDK's WeChat Moments platform, which the registries here do not serve. Only its NAME, the key that
 * ShareSDK.getPlatform takes; there is no platform plugin behind it.
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
