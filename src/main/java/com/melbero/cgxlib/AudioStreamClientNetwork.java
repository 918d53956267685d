/*
 * Holds only a @Keep long field, thisC_, and no methods.
 */
package com.melbero.cgxlib;

import androidx.annotation.Keep;

public class AudioStreamClientNetwork {

    @Keep
    public long thisC_;

}
