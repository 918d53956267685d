/*
 * Declares a configuration store that sets attribute values, serializes itself and names its
 * format.
 */
package util;

public interface ConfigStore {
    void setValue(String pId,String pAttribute,String pValue);
    String serialize();
    String getFormat();
}
