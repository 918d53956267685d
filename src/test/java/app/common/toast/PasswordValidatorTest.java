package app.common.toast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The password rules the register and reset-password screens apply: a letter and a digit are both
 * needed; any whitespace (space, tab, newline) is refused, wherever it stands.
 */
public class PasswordValidatorTest {

    private final PasswordValidator rules = PasswordValidator.getInstance();

    @Test
    public void needsALetterAndADigit() {
        assertTrue(rules.isValidFormat("abc123"));
        assertTrue(rules.isValidFormat("9z"));
        assertFalse(rules.isValidFormat("abcdefgh"));
        assertFalse(rules.isValidFormat("12345678"));
        assertFalse(rules.isValidFormat("!!!@@@##"));
        assertFalse(rules.isValidFormat(""));
    }

    @Test
    public void refusesWhitespaceAnywhere() {
        assertFalse(rules.violatesFormat("abc123"));
        assertTrue(rules.violatesFormat("abc 123"));
        assertTrue(rules.violatesFormat(" abc123"));
        assertTrue(rules.violatesFormat("abc123\t"));
        assertTrue(rules.violatesFormat("abc\n123"));
    }
}
