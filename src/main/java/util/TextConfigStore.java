/*
 * Keeps configuration as trimmed text lines of the form "name: value" and edits them in place.
 */
package util;

import java.util.ArrayList;
import java.util.Arrays;

public class TextConfigStore implements  ConfigStore {
    public ArrayList<String> lines=null;

    /**
     * Splits on '\n' and trims each line, so any '\r' is removed. Trailing empty lines are dropped by
     * split.
     */
    public TextConfigStore(String pConfig) {
        String []p=pConfig.split("\n");
        for(int k=0; k<p.length; k++) {
            p[k]=p[k].trim();
        }
        this.lines=new ArrayList<String>(Arrays.asList(p));
    }

    /**
     * Example: the lines "a: 1" and "b: 2" serialize to "a: 1\nb: 2\n", with every line ending in
     * a newline.
     */
    @Override
    public String serialize() {
        String pConfig="";
        for (String pLine : this.lines) {
            pConfig+=pLine+"\n";
        }
        return pConfig;
    }

    /**
     * Replaces the first line that starts with the attribute, optional spaces and a colon, keeping
     * that line's place, or else appends a new line. For example, "volume : 5" becomes "volume:
     * 7".
     */
    @Override
    public void setValue(String pId,String pAttribute,String pValue) {
        int pIndex=-1;
        for(int k=0; k<this.lines.size(); k++) {
            if (this.lines.get(k).matches("^"+pAttribute+" *:.*")) {
                pIndex=k;
                break;
            }
        }
        if (pIndex==-1) {
            this.lines.add(pAttribute+": "+pValue);
        }
        else {
            this.lines.set(pIndex,pAttribute+": "+pValue);
        }
    }

    @Override
    public String getFormat() {
        return null;
    }
}
