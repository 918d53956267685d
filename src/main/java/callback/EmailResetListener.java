package callback;

/** ResetPasswordEnterEmailFragment's callback: the email the user entered, once it is valid. */
public interface EmailResetListener {

    void onEmailSubmitted(String email);
}
