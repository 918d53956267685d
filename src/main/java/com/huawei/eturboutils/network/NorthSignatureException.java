/*
 * Unchecked exception whose constructor argument becomes the message; urlEncode throws it when
 * encoding fails.
 */
package com.huawei.eturboutils.network;

public class NorthSignatureException extends RuntimeException {

    public NorthSignatureException(String fieldName) {
        super(fieldName);
    }
}
