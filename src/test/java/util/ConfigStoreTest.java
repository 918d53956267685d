package util;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {

    @Test
    public void textStoreReplacesTheFirstMatchingLineAndAppendsNewAttributes() {
        TextConfigStore store = new TextConfigStore("size :3\ncolor: red\nsize: 9");

        store.setValue("ignored", "size", "7");
        store.setValue("ignored", "mode", "fast");

        assertEquals("size: 7\ncolor: red\nsize: 9\nmode: fast\n", store.serialize());
    }

    @Test
    public void textStoreReplacesALineOfAConfigWithWindowsLineEnds() {
        TextConfigStore store = new TextConfigStore("size: 3\r\ncolor: red\r\n");

        store.setValue("ignored", "size", "7");

        assertEquals("size: 7\ncolor: red\n", store.serialize());
    }

    @Test
    public void jsonStoreOverwritesTopLevelKeys() throws Exception {
        JsonConfigStore store = new JsonConfigStore("{\"a\":\"1\"}");

        store.setValue("ignored", "a", "2");
        store.setValue("ignored", "b", "3");

        JSONObject out = new JSONObject(store.serialize());
        assertEquals("2", out.getString("a"));
        assertEquals("3", out.getString("b"));
        assertEquals("json", store.getFormat());
    }
}
