package security.aes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesTest {

    private static final String KEY_256 = "0123456789abcdef0123456789abcdef";
    private static final String KEY_128 = "0123456789abcdef";
    private static final String IV = "fedcba9876543210";

    @Test
    public void aes256EncryptsToBase64ThatDecryptsBack() throws Exception {
        String encrypted = Aes256Encryptor.INSTANCE.encrypt("top secret", KEY_256, IV);

        assertNotEquals("top secret", encrypted);
        assertEquals("top secret", AesCipher.INSTANCE.decrypt(encrypted, KEY_256, IV));
    }

    @Test
    public void aes128DecryptsWhatTheCipherEncryptedWithA16CharKey() throws Exception {
        String encrypted = AesCipher.INSTANCE.encrypt("hello", KEY_128, IV);

        assertEquals("hello", Aes128Decryptor.INSTANCE.decrypt(encrypted, KEY_128, IV));
    }

    @Test
    public void wrongKeyOrIvLengthsAreRefusedBeforeAnyCipherWork() {
        assertEquals("Secret Key length must be 32",
                assertThrows(RuntimeException.class, () -> Aes256Encryptor.INSTANCE.encrypt("x", KEY_128, IV)).getMessage());
        assertEquals("IV Parameter length must be 16",
                assertThrows(RuntimeException.class, () -> Aes256Encryptor.INSTANCE.encrypt("x", KEY_256, "short")).getMessage());
        assertEquals("Secret Key length must be 16",
                assertThrows(RuntimeException.class, () -> Aes128Decryptor.INSTANCE.decrypt("x", KEY_256, IV)).getMessage());
    }
}
