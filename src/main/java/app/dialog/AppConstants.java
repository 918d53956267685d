package app.dialog;

/**
 * Constants used in the app tree
 */
public final class AppConstants
{
    /**
     * Changing falseFlag or alwaysTrue also changes every alias below, because the aliases are
     * initialized from them in declaration order.
     */
    public static final Integer maxRetries = 3;

    /**
     * Generic "false" flag
     */
    public static final Boolean falseFlag = false;

    /**
     * Generic "true" flag
     */
    public static final Boolean alwaysTrue = true;

    /**
     * Alias of the "false" flag
     */
    public static final Boolean falseAlias = falseFlag;

    /**
     * Alias of the "false" flag
     */
    public static final Boolean falseAliasCopy = falseAlias;

    /**
     * Alias of the "true" flag
     */
    public static final Boolean trueAlias = alwaysTrue;
}
