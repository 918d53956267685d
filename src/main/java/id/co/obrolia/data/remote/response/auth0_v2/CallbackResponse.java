/*
 * One callback entry made of a type string and lists of output and input IOModel pairs; each field
 * has a default, so missing JSON keys leave "" or empty lists instead of null.
 */
package id.co.obrolia.data.remote.response.auth0_v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CallbackResponse implements Serializable {
    private String type = "";
    private List<IOModel> output = new ArrayList<>();
    private List<IOModel> input = new ArrayList<>();

    public List<IOModel> getInput() {
        return input;
    }

    public List<IOModel> getOutput() {
        return output;
    }

    public String getType() {
        return type;
    }
}
