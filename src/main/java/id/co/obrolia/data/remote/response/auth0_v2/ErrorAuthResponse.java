/*
 * Error body for auth calls that can hold several shapes at once: a reason, message and code, a
 * nested ErrorDetailResponse, a status block, a RequirementResponse and a token. Fields missing
 * from the JSON stay null, or 0 for the code.
 */
package id.co.obrolia.data.remote.response.auth0_v2;

import id.co.obrolia.data.remote.response.BaseStatusResponse;

import java.io.Serializable;

public class ErrorAuthResponse implements Serializable {

    private String reason;
    private String message;
    private int code;
    private ErrorDetailResponse detail;

    private BaseStatusResponse status;
    private RequirementResponse requirements;

    private String token;

    public int getCode() {
        return code;
    }

    public ErrorDetailResponse getDetail() {
        return detail;
    }

    public String getMessage() {
        return message;
    }

    public RequirementResponse getRequirements() {
        return requirements;
    }

    public BaseStatusResponse getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    /**
     * The token field is left out of the string, while reason, which has no getter, is included.
     */
    @Override
    public String toString() {
        return "ErrorAuthResponse{" +
                "reason='" + reason + '\'' +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", detail=" + detail +
                ", status=" + status +
                ", requirementResponse=" + requirements +
                '}';
    }
}
