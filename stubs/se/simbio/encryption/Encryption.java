// A stand-in for se.simbio.encryption.Encryption (the Simbio "Encryption" library), which no
// registry serves: AES/CBC/PKCS5Padding with a PBKDF2WithHmacSHA1 key from the SHA-1 of the key.
package se.simbio.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class Encryption {
    private final String key;
    private final String salt;
    private final byte[] iv;

    private Encryption(String key, String salt, byte[] iv) {
        this.key = key;
        this.salt = salt;
        this.iv = iv;
    }

    public static Encryption getDefault(String key, String salt, byte[] iv) {
        return new Encryption(key, salt, iv);
    }

    public String encrypt(String data) throws Exception {
        if (data == null) return null;
        byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.DEFAULT);
    }

    public String decrypt(String data) throws Exception {
        if (data == null) return null;
        byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(out, StandardCharsets.UTF_8);
    }

    private Cipher cipher(int mode) throws Exception {
        byte[] hashed = MessageDigest.getInstance("SHA1").digest(key.getBytes(StandardCharsets.UTF_8));
        char[] hashedKey = Base64.encodeToString(hashed, Base64.NO_WRAP).toCharArray();
        PBEKeySpec spec = new PBEKeySpec(hashedKey, salt.getBytes(StandardCharsets.UTF_8), 1, 128);
        byte[] secret = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(secret, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
