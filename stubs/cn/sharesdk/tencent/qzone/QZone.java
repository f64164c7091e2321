/*
 * Stand-in for ShareSDK's QZone platform, which the registries here do not serve. Only its NAME, the key that
 * ShareSDK.getPlatform takes; there is no platform plugin behind it.
 */
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
