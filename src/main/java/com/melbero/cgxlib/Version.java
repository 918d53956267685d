/*
 * Returns the library version as a fixed string.
 */
package com.melbero.cgxlib;

import androidx.annotation.Keep;

@Keep
public class Version {
    @Keep
    public static String Get() {
        return "1.10.22896 210930-1825";
    }
}
