/*
 * Keeps configuration as a JSONObject parsed from text, and the constructor throws on text that is
 * not a JSON object. setValue writes the attribute as a top-level string, replacing any earlier
 * value, and serialize returns the object's JSON text.
 */
package util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigStore implements  ConfigStore {
    public JSONObject json=null;

    public JsonConfigStore(String pConfig) throws JSONException {
        this.json=new JSONObject(pConfig);
    }

    @Override
    public void setValue(String pId,String pAttribute,String pValue) {
        try {
            this.json.put(pAttribute,pValue);
        }
        catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public String serialize() {
        return this.json.toString();
    }

    @Override
    public String getFormat() {
        return "json";
    }
}
