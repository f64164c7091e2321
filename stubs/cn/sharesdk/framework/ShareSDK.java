/*
 * Stand-in for ShareSDK, which the registries here do not serve. Instead of loading the platform plugins it hands
 * out a Platform that only logs what it would share.
 */
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
