/*
 * Serializable class with no fields or methods, so instances carry no data.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;

public class CheckTeamNameResponse implements Serializable {
}
