// Stand-in for the mention library (a renamed fork of a mention widget), which no registry serves.
// Only the members the app calls.
package com.peldavik.manggil.tokenization;

/** The word being typed after an explicit mention character (such as '@'), as a query. */
public class QueryToken {
    private final String tokenString;
    private final char explicitChar;

    public QueryToken(String tokenString) {
        this(tokenString, (char) 0);
    }

    public QueryToken(String tokenString, char explicitChar) {
        this.tokenString = tokenString == null ? "" : tokenString;
        this.explicitChar = explicitChar;
    }

    /** The token as typed, with its explicit character. */
    public String getTokenString() {
        return tokenString;
    }

    /** The token without its explicit character. */
    public String getKeywords() {
        return explicitChar != 0 && !tokenString.isEmpty() && tokenString.charAt(0) == explicitChar
                ? tokenString.substring(1) : tokenString;
    }

    public char getExplicitChar() {
        return explicitChar;
    }

    /** A token started by its explicit character. */
    public boolean isValid() {
        return explicitChar != 0 && !tokenString.isEmpty() && tokenString.charAt(0) == explicitChar;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QueryToken && ((QueryToken) o).tokenString.equals(tokenString)
                && ((QueryToken) o).explicitChar == explicitChar;
    }

    @Override
    public int hashCode() {
        return tokenString.hashCode() * 31 + explicitChar;
    }
}
