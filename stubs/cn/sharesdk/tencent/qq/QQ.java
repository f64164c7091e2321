/*
 * Stand-in for ShareSDK's QQ platform, which the registries here do not serve. Only its NAME, the key that
 * ShareSDK.getPlatform takes; there is no platform plugin behind it.
 */
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
