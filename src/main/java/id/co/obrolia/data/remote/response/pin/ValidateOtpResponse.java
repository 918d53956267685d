/*
 * Declares no fields, so any JSON body parses into an empty object.
 */
package id.co.obrolia.data.remote.response.pin;

import java.io.Serializable;

public class ValidateOtpResponse implements Serializable {

}
