package inc.vanvalt.zhifuhui.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES/ECB/PKCS5Padding. A DES key is 8 bytes, so only the first 8 bytes of the given key are
 * used; the 12 and 24 byte keys of the screens both work.
 */
public class DESUtil {

    /**
     * Returns null if encryption fails.
     */
    public static byte[] encrypt(byte[] key, byte[] data) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key, 0, 8, "DES");
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
