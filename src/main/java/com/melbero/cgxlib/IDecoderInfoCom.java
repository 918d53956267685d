/*
 * Callbacks through which a decoder reports statistics, its end, and resolution changes.
 */
package com.melbero.cgxlib;

import androidx.annotation.Keep;

@Keep
public interface IDecoderInfoCom {
    void UpdateDecoderStats(double in, double out, double unused);

    void DecoderEnd();

    void UpdateVideoResolution(int width, int height);
}
