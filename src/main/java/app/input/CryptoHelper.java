/*
 * Turns strings into Base64 DES ciphertext and back with one key, which is built in the
 * constructor and shared by encrypt and decrypt. No method throws on a crypto failure. Each one
 * logs the exception and returns a fallback instead, null from decrypt and an empty string from
 * encrypt, so callers must check the result.
 */
package app.input;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class CryptoHelper {
    public static final Logger log = LoggerFactory.getLogger(CryptoHelper.class);

    /**
     * Stays null if building the key fails in the constructor; later cipher init calls then throw,
     * and the exception is caught and logged.
     */
    public SecretKey key = null;

    @SuppressWarnings("all")
    public CryptoHelper() {
        try {
            DESKeySpec keySpec = new DESKeySpec("".getBytes(StandardCharsets.UTF_8));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            this.key = keyFactory.generateSecret(keySpec);
        } catch (Exception e) {
            @SuppressWarnings("java:S3457")
            String msg = "An error occurred: {}";
            log.error(msg, e.getMessage(), e);
        }
    }

    @SuppressWarnings("all")
    public String decryptIfNotEmpty(String encryptedString) {
        // Empty input returns null without trying to decrypt. A null argument throws here, because
        // isEmpty is called on it.
        if (!encryptedString.isEmpty()) {
            return decrypt(encryptedString);
        } else {
            return null;
        }
    }

    @SuppressWarnings("all")
    public String decrypt(String encryptedString) {
        byte[] cleartext = null;

        try {
            // Flag 0 is the Base64 DEFAULT mode, the same one encrypt uses, so the two methods
            // read each other's output.
            byte[] encryptedPwdBytes = Base64.decode(encryptedString, 0);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            cleartext = cipher.doFinal(encryptedPwdBytes);
        } catch (Exception e) {
            @SuppressWarnings("java:S3457")
            String msg = "An error occurred decrypting: {}";
            log.error(msg, e.getMessage(), e);
        }

        // a failed decryption gives no text
        return cleartext != null ? new String(cleartext) : null;
    }

    public String encrypt(String pwd) {
        String encryptedPwd = "";
        try {
            byte[] pwdBytes = pwd.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(Cipher.ENCRYPT_MODE, key);

            byte[] encryptedPwdBytes = cipher.doFinal(pwdBytes);
            encryptedPwd = Base64.encodeToString(encryptedPwdBytes, 0);
        } catch (Exception e) {
            @SuppressWarnings("java:S3457")
            String msg = "An error occurred encrypting: {}";
            log.error(msg, e.getMessage(), e);
        }

        return encryptedPwd;
    }
}
