package imageload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.junit.Test;

public class OptionsTest {

    private static final OptionKey<Integer> QUALITY = OptionKey.withDefault("quality", 90);
    private static final OptionKey<String> FORMAT = OptionKey.withoutDefault("format");

    @Test
    public void setValuesWinOverDefaultsAndAKeyStringNamesOneOption() {
        Options options = new Options();
        assertEquals(Integer.valueOf(90), options.get(QUALITY));
        assertNull(options.get(FORMAT));

        options.set(QUALITY, 50);
        // A second key with the same string is the same option.
        options.set(OptionKey.withDefault("quality", 1), 70);
        assertEquals(Integer.valueOf(70), options.get(QUALITY));

        Options other = new Options().set(FORMAT, "webp").set(QUALITY, 10);
        options.putAll(other);
        assertEquals("webp", options.get(FORMAT));
        assertEquals(Integer.valueOf(10), options.get(QUALITY));
        assertEquals(other, options);
    }

    @Test
    public void onlyOptionsWithAnUpdaterChangeTheCacheKey() throws NoSuchAlgorithmException {
        OptionKey<String> tinted = OptionKey.of("tint", null,
                (keyBytes, value, digest) -> {
                    digest.update(keyBytes);
                    digest.update(value.getBytes(StandardCharsets.UTF_8));
                });
        Options options = new Options().set(QUALITY, 50).set(tinted, "red");

        MessageDigest actual = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(actual);
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("tint".getBytes(StandardCharsets.UTF_8));
        expected.update("red".getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(expected.digest(), actual.digest());
    }
}
