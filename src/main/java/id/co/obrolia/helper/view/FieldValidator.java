/*
 * Checks user-entered strings for emptiness, length bounds and format, and reports the first
 * failing rule as a translated message built with String.format from ContentHelper.getTranslation
 * templates. In each method the checks run in order and keep at most one error; a reporting block
 * then turns that error into the result. By default the error is shown as a warning toast, but the
 * methods that take a TextInputLayout set or clear an inline error on it instead when
 * showInlineError is true or the value is valid. The ByResId variants resolve the field label
 * through Context.getString(stringResId) rather than taking fieldName. Each method returns true
 * only when no rule failed.
 */
package id.co.obrolia.helper.view;

import android.content.Context;
import android.util.Patterns;

import com.google.android.material.textfield.TextInputLayout;

import id.co.obrolia.constants.ToastType;

import app.common.toast.ToastHelper;

import org.apache.commons.lang3.StringUtils;

public class FieldValidator {
    /**
     * Passes only non-empty values whose length lies within minLength..maxLength inclusive and
     * that hold nothing but ASCII letters and spaces. The same between-bounds message serves both
     * the too-short and the too-long case: with minLength 3 and maxLength 5, both "ab" and
     * "abcdef" get that message formatted with fieldName, 3 and 5.
     */
    public static boolean validateAlphabetic(
            Context c,
            String fieldName,
            String value,
            int minLength,
            int maxLength,
            boolean showInlineError,
            TextInputLayout view
    ) {
        String errorMessage = null;

        // The first matching check wins, so an empty value never reaches the length or format
        // checks; StringUtils.isEmpty also counts null as empty, so the later value.length() calls
        // never see null.
        if (StringUtils.isEmpty(value)) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_empty_string"), fieldName);
        } else if (value.length() < minLength) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_at_least_between"), fieldName, minLength, maxLength);
        } else if (value.length() > maxLength) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_at_least_between"), fieldName, minLength, maxLength);
        } else if (!value.matches("^[a-zA-Z ]*$")) {
            // String.matches needs the whole value to fit the pattern; because spaces are allowed
            // and emptiness was rejected above, a value made only of spaces such as "   " passes
            // this check.
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_invalid_format"), fieldName);
        }

        // A valid value always takes this inline branch, so view is used even when showInlineError
        // is false and must be non-null whenever the value can pass. An invalid value with
        // showInlineError false goes to the toast instead and leaves any earlier inline error on
        // the layout as it was.
        if (errorMessage == null || showInlineError) {
            if (errorMessage != null) {
                view.setError(errorMessage);
                return false;
            } else {
                // Passing null clears an error left on the layout by an earlier failed call.
                view.setError(null);
                return true;
            }
        } else {
            ToastHelper.INSTANCE.showToast(c, ToastType.WARNING, errorMessage, 0);
        }
        // Reached only after the toast branch, so a shown toast always means false.
        return false;
    }

    /**
     * Fails only when value contains a whitespace character; StringUtils.containsWhitespace
     * returns false for null or empty input, so those pass here. The field label comes from the
     * string resource stringResId.
     */
    public static boolean validateNoWhitespace(Context c, int stringResId, String value) {
        String errorMessage = null;

        if (StringUtils.containsWhitespace(value)) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_contains_whitespaces"), c.getString(stringResId));
        }

        if (errorMessage != null) {
            ToastHelper.INSTANCE.showToast(c, ToastType.WARNING, errorMessage, 0);
            return false;
        }
        return true;
    }

    /**
     * Same flow and reporting as validateAlphabetic, but the format rule accepts only the ASCII
     * digits 0 to 9. Within bounds, "12a4" fails on format while "007" passes, since the value is
     * checked as characters and leading zeros are kept.
     */
    public static boolean validateNumeric(
            Context c,
            String fieldName,
            String value,
            int minLength,
            int maxLength,
            boolean showInlineError,
            TextInputLayout view
    ) {
        String errorMessage = null;

        if (StringUtils.isEmpty(value)) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_empty_string"), fieldName);
        } else if (value.length() < minLength) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_at_least_between"), fieldName, minLength, maxLength);
        } else if (value.length() > maxLength) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_at_least_between"), fieldName, minLength, maxLength);
        } else if (!value.matches("[0-9]+")) {
            // The + in the pattern needs at least one digit, which emptiness has already ensured;
            // signs, spaces and decimal points all fail here.
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_invalid_format"), fieldName);
        }

        if (errorMessage == null || showInlineError) {
            if (errorMessage != null) {
                view.setError(errorMessage);
                return false;
            } else {
                view.setError(null);
                return true;
            }
        } else {
            ToastHelper.INSTANCE.showToast(c, ToastType.WARNING, errorMessage, 0);
        }
        return false;
    }

    /**
     * Compares the character count of value with the long bounds, not its numeric value; the int
     * length widens to long for the comparison, so "99999" with bounds 1 and 3 fails on length.
     * Failures are shown only as toasts.
     */
    public static boolean validateLongRangeByResId(Context c, int stringResId, String value, long minLength, long maxLength) {
        String errorMessage = null;

        if (StringUtils.isEmpty(value)) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_empty_string"), c.getString(stringResId));
        } else if (value.length() < minLength) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_at_least_between"), c.getString(stringResId), minLength, maxLength);
        } else if (value.length() > maxLength) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_at_least_between"), c.getString(stringResId), minLength, maxLength);
        }

        if (errorMessage != null) {
            ToastHelper.INSTANCE.showToast(c, ToastType.WARNING, errorMessage, 0);
            return false;
        }
        return true;
    }

    /**
     * Same checks and toast reporting as validateLongRangeByResId, with the label passed in as
     * fieldName.
     */
    public static boolean validateLongRange(Context c, String fieldName, String value, long minLength, long maxLength) {
        String errorMessage = null;

        if (StringUtils.isEmpty(value)) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_empty_string"), fieldName);
        } else if (value.length() < minLength) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_at_least_between"), fieldName, minLength, maxLength);
        } else if (value.length() > maxLength) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_at_least_between"), fieldName, minLength, maxLength);
        }

        if (errorMessage != null) {
            ToastHelper.INSTANCE.showToast(c, ToastType.WARNING, errorMessage, 0);
            return false;
        }
        return true;
    }

    /**
     * Requires a non-empty value of at least minLength characters, with no upper bound. The
     * single-bound message is formatted with the resolved label and minLength, so minLength 8 and
     * "abc" yield a message with the label and 8.
     */
    public static boolean validateMinLengthByResId(Context c, int stringResId, String value, int minLength) {
        String errorMessage = null;

        if (StringUtils.isEmpty(value)) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_empty_string"), c.getString(stringResId));
        } else if (value.length() < minLength) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_at_least_single"), c.getString(stringResId), minLength);
        }

        if (errorMessage != null) {
            ToastHelper.INSTANCE.showToast(c, ToastType.WARNING, errorMessage, 0);
            return false;
        }
        return true;
    }

    /**
     * Same checks as validateMinLengthByResId, with a literal field name.
     */
    public static boolean validateMinLength(Context c, String fieldName, String value, int minLength) {
        String errorMessage = null;

        if (StringUtils.isEmpty(value)) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_empty_string"), fieldName);
        } else if (value.length() < minLength) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_at_least_single"), fieldName, minLength);
        }

        if (errorMessage != null) {
            ToastHelper.INSTANCE.showToast(c, ToastType.WARNING, errorMessage, 0);
            return false;
        }
        return true;
    }

    public static boolean validateEmailByResId(Context c, int stringResId, String value) {
        String errorMessage = null;

        if (StringUtils.isEmpty(value)) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_empty_string"), c.getString(stringResId));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_invalid_format"), c.getString(stringResId));
        }

        if (errorMessage != null) {
            ToastHelper.INSTANCE.showToast(c, ToastType.WARNING, errorMessage, 0);
            return false;
        }
        return true;
    }

    /**
     * Inline-capable email check that uses the same reporting rules as validateAlphabetic,
     * including the need for a non-null view whenever the value is valid.
     */
    public static boolean validateEmail(
            Context c,
            String fieldName,
            String value,
            boolean showInlineError,
            TextInputLayout view
    ) {
        String errorMessage = null;

        if (StringUtils.isEmpty(value)) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_empty_string"), fieldName);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_invalid_format"), fieldName);
        }

        if (errorMessage == null || showInlineError) {
            if (errorMessage != null) {
                view.setError(errorMessage);
                return false;
            } else {
                view.setError("");
                return true;
            }
        } else {
            ToastHelper.INSTANCE.showToast(c, ToastType.WARNING, errorMessage, 0);
        }
        return false;
    }

    /**
     * Checks pw1 alone for emptiness and minLength, then compares it with pw2 only if pw2 is
     * non-empty. With minLength 8, pw1 "secret12" and pw2 "" return true, while pw2 "secret13"
     * fails on mismatch. The mismatch message is used as is, without the field label.
     */
    public static boolean validatePasswordMatch(Context c, int stringResId, String pw1, String pw2, int minLength) {
        String errorMessage = null;

        if (StringUtils.isEmpty(pw1)) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_empty_string"), c.getString(stringResId));
        } else if (pw1.length() < minLength) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_at_least_single"), c.getString(stringResId), minLength);
        } else if (StringUtils.isNotEmpty(pw2) && !StringUtils.equals(pw1, pw2)) {
            errorMessage = ContentHelper.getTranslation("validation_message_not_match_password");
        }

        if (errorMessage != null) {
            ToastHelper.INSTANCE.showToast(c, ToastType.WARNING, errorMessage, 0);
            return false;
        }
        return true;
    }

    // Accepts Indonesian mobile numbers starting with 628, +628, 08 or 8.
    public static boolean validatePhoneNumberByResId(Context c, int stringResId, String phoneNumber, int minLength, int maxLength) {
        String errorMessage = null;

        if (StringUtils.isEmpty(phoneNumber)) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_empty_string"), c.getString(stringResId));
        } else if (phoneNumber.length() < minLength) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_at_least_between"), c.getString(stringResId), minLength, maxLength);
        } else if (phoneNumber.length() > maxLength) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_at_least_between"), c.getString(stringResId), minLength, maxLength);
        } else if (!phoneNumber.matches("^(^628\\d?|^\\+628\\s?|^08\\d?|^8\\d)(\\d+$)")) {
            // Length is checked before format, so the bounds count every character, including a
            // leading + or a space after +628. The pattern needs one of the listed prefixes
            // followed by one or more digits up to the end. "081234567" matches through 08, then
            // 1, then the remaining digits, while "+62 812" fails because the space comes before
            // the 8.
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_invalid_format"), c.getString(stringResId));
        }

        if (errorMessage != null) {
            ToastHelper.INSTANCE.showToast(c, ToastType.WARNING, errorMessage, 0);
            return false;
        }
        return true;
    }

    /**
     * Same as validatePhoneNumberByResId with a literal field name; the same regex appears in
     * three methods, so any change to the accepted prefixes has to be made in each of them.
     */
    public static boolean validatePhoneNumber(Context c, String fieldName, String phoneNumber, int minLength, int maxLength) {
        String errorMessage = null;

        if (StringUtils.isEmpty(phoneNumber)) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_empty_string"), fieldName);
        } else if (phoneNumber.length() < minLength) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_at_least_between"), fieldName, minLength, maxLength);
        } else if (phoneNumber.length() > maxLength) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_at_least_between"), fieldName, minLength, maxLength);
        } else if (!phoneNumber.matches("^(^628\\d?|^\\+628\\s?|^08\\d?|^8\\d)(\\d+$)")) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_invalid_format"), fieldName);
        }

        if (errorMessage != null) {
            ToastHelper.INSTANCE.showToast(c, ToastType.WARNING, errorMessage, 0);
            return false;
        }
        return true;
    }

    /**
     * Phone number check with the same prefix pattern and the inline-or-toast reporting of
     * validateAlphabetic, so view must be non-null whenever the number is valid.
     */
    public static boolean validatePhoneNumberInput(
            Context c,
            String fieldName,
            String phoneNumber,
            int minLength,
            int maxLength,
            boolean showInlineError,
            TextInputLayout view
    ) {
        String errorMessage = null;

        if (StringUtils.isEmpty(phoneNumber)) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_empty_string"), fieldName);
        } else if (phoneNumber.length() < minLength) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_at_least_between"), fieldName, minLength, maxLength);
        } else if (phoneNumber.length() > maxLength) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_at_least_between"), fieldName, minLength, maxLength);
        } else if (!phoneNumber.matches("^(^628\\d?|^\\+628\\s?|^08\\d?|^8\\d)(\\d+$)")) {
            errorMessage = String.format(ContentHelper.getTranslation("validation_message_invalid_format"), fieldName);
        }

        if (errorMessage == null || showInlineError) {
            if (errorMessage != null) {
                view.setError(errorMessage);
                return false;
            } else {
                view.setError(null);
                return true;
            }
        } else {
            ToastHelper.INSTANCE.showToast(c, ToastType.WARNING, errorMessage, 0);
        }
        return false;
    }
}
