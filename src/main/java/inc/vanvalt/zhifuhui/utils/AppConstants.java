package inc.vanvalt.zhifuhui.utils;

public class AppConstants {

    /**
     * 大陆手机号：1 开头，第二位 3 到 9，共 11 位数字
     */
    public static boolean isMobileNO(String mobile) {
        return mobile.matches("1[3-9]\\d{9}");
    }
}
