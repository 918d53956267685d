/*
 * One field-level profile update: field name, operation and value, all as strings, with no
 * accessors.
 */
package id.co.obrolia.data.remote.response.profile;

public class UpdateProfileCiamRequest {
    private String field, operation, value;
}
