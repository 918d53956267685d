/*
 * Request body carrying only the primary user id; there are no accessors.
 */
package id.co.obrolia.data.remote.response.profile;

import java.io.Serializable;

public class LinkingAccountRequest implements Serializable
{
    private String primaryUserId;
}
