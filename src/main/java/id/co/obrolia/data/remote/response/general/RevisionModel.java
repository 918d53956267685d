/*
 * Holds one untyped list with no getter; the deserializer decides the shape of each element.
 */
package id.co.obrolia.data.remote.response.general;

import java.io.Serializable;
import java.util.List;

public class RevisionModel implements Serializable {

    private List<Object> data;
}
