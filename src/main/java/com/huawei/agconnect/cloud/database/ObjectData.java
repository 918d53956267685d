/*
 * Wraps a native value container through a pointer and reads and writes typed values by index or
 * by field name. Each accessor forwards mNativePtr to a static native method. Construction throws
 * if native creation returns 0, and destroy frees the object and resets the pointer to 0. Dates
 * are stored as 64-bit millisecond counts through the int64 calls. Put methods report success
 * through their boolean result.
 */
package com.huawei.agconnect.cloud.database;

import java.util.Date;

class ObjectData {
    private static final String TAG = "ObjectData";

    /**
     * 0 means no native object: it is rejected at construction and restored by destroy.
     */
    private static final long INVALID_ADDRESS = 0;

    ObjectData(int mode) {
        // The mode is passed through unchanged and can be read back with getMode.
        mNativePtr = nativeCreate(mode);
        if (mNativePtr == INVALID_ADDRESS) {
            // Throwing here means a constructed instance never starts with a zero pointer.
            throw new IllegalStateException("NBObjectData InitialObjectData failed.");
        }
    }

    /**
     * Safe to call twice, since the pointer is reset. After destroy the accessors still pass 0 to
     * native code, because none of them check the pointer in Java.
     */
    void destroy() {
        if (mNativePtr != INVALID_ADDRESS) {
            nativeDestroy(mNativePtr);
            mNativePtr = INVALID_ADDRESS;
        }
    }

    private static native long nativeCreate(int mode);

    private static native void nativeDestroy(long nativePtr);

    private static native int nativeGetMode(long nativePtr);

    private static native boolean nativeExist(long nativePtr, String name);

    private static native String nativeGetNameByIndex(long nativePtr, int index);

    private static native int nativeGetTypeByIndex(long nativePtr, int index);

    private static native boolean nativeIsNullByIndex(long nativePtr, int index);

    /**
     * Blobs are read as char[]; putBlob by index takes byte[], while putBlob by name takes char[].
     */
    private static native char[] nativeGetBlobByIndex(long nativePtr, int index);

    private static native boolean nativeGetBooleanByIndex(long nativePtr, int index);

    private static native double nativeGetDoubleByIndex(long nativePtr, int index);

    private static native short nativeGetInt16ByIndex(long nativePtr, int index);

    private static native int nativeGetInt32ByIndex(long nativePtr, int index);

    private static native long nativeGetInt64ByIndex(long nativePtr, int index);

    private static native byte nativeGetInt8ByIndex(long nativePtr, int index);

    private static native String nativeGetStringByIndex(long nativePtr, int index);

    private static native char[] nativeGetBlobByName(long nativePtr, String name);

    private static native int nativeGetTypeByName(long nativePtr, String name);

    private static native double nativeGetDoubleByName(long nativePtr, String name);

    private static native boolean nativeIsNullByName(long nativePtr, String name);

    private static native short nativeGetInt16ByName(long nativePtr, String name);

    private static native int nativeGetInt32ByName(long nativePtr, String name);

    private static native long nativeGetInt64ByName(long nativePtr, String name);

    private static native byte nativeGetInt8ByName(long nativePtr, String name);

    private static native String nativeGetStringByName(long nativePtr, String name);

    /**
     * A null entry still carries a type, passed as a plain int.
     */
    private static native boolean nativePutNullByIndex(long nativePtr, int index, int type);

    private static native boolean nativePutBlobByIndex(long nativePtr, int index, byte[] data, int len);

    private static native boolean nativePutBooleanByIndex(long nativePtr, int index, boolean value);

    private static native boolean nativePutDoubleByIndex(long nativePtr, int index, double value);

    private static native boolean nativePutInt16ByIndex(long nativePtr, int index, short value);

    private static native boolean nativePutInt32ByIndex(long nativePtr, int index, int value);

    private static native boolean nativePutFloatByIndex(long nativePtr, int index, float value);

    private static native boolean nativePutInt64ByIndex(long nativePtr, int index, long value);

    private static native boolean nativePutInt8ByIndex(long nativePtr, int index, byte value);

    private static native boolean nativePutStringByIndex(long nativePtr, int index, String value);

    private static native boolean nativePutTextByIndex(long nativePtr, int index, String value);

    private static native boolean nativePutBlobByName(long nativePtr, String name, char[] data, int len);

    private static native boolean nativePutNullByName(long nativePtr, String name, int type);

    private static native boolean nativePutDoubleByName(long nativePtr, String name, double value);

    private static native boolean nativePutInt16ByName(long nativePtr, String name, short value);

    private static native boolean nativePutInt32ByName(long nativePtr, String name, int value);

    private static native boolean nativePutInt64ByName(long nativePtr, String name, long value);

    private static native boolean nativePutInt8ByName(long nativePtr, String name, byte value);

    private static native boolean nativePutStringByName(long nativePtr, String name, String value);

    private static native int nativeGetValueCount(long nativePtr);

    /**
     * The count is passed separately from the array and is not checked against nameTable.length
     * here.
     */
    private static native int nativeSetNameTable(long nativePtr, String[] nameTable, int count);

    private static native boolean nativeRemove(long nativePtr, String name);

    boolean exist(String name) {
        return nativeExist(mNativePtr, name);
    }

    String getName(int index) {
        return nativeGetNameByIndex(mNativePtr, index);
    }

    int getType(String name) {
        return nativeGetTypeByName(mNativePtr, name);
    }

    int getType(int index) {
        return nativeGetTypeByIndex(mNativePtr, index);
    }

    boolean isNull(String name) {
        return nativeIsNullByName(mNativePtr, name);
    }

    boolean isNull(int index) {
        return nativeIsNullByIndex(mNativePtr, index);
    }

    char[] getBlob(int index) {
        return nativeGetBlobByIndex(mNativePtr, index);
    }

    /**
     * Booleans can be read and written only by index; there is no by-name form.
     */
    boolean getBoolean(int index) {
        return nativeGetBooleanByIndex(mNativePtr, index);
    }

    double getDouble(int index) {
        return nativeGetDoubleByIndex(mNativePtr, index);
    }

    short getInt16(int index) {
        return nativeGetInt16ByIndex(mNativePtr, index);
    }

    int getInt32(int index) {
        return nativeGetInt32ByIndex(mNativePtr, index);
    }

    long getInt64(int index) {
        return nativeGetInt64ByIndex(mNativePtr, index);
    }

    byte getInt8(int index) {
        return nativeGetInt8ByIndex(mNativePtr, index);
    }

    String getString(int index) {
        return nativeGetStringByIndex(mNativePtr, index);
    }

    char[] getBlob(String name) {
        return nativeGetBlobByName(mNativePtr, name);
    }

    double getDouble(String name) {
        return nativeGetDoubleByName(mNativePtr, name);
    }

    short getInt16(String name) {
        return nativeGetInt16ByName(mNativePtr, name);
    }

    int getInt32(String name) {
        return nativeGetInt32ByName(mNativePtr, name);
    }

    long getInt64(String name) {
        return nativeGetInt64ByName(mNativePtr, name);
    }

    byte getInt8(String name) {
        return nativeGetInt8ByName(mNativePtr, name);
    }

    String getString(String name) {
        return nativeGetStringByName(mNativePtr, name);
    }

    int getMode() {
        return nativeGetMode(mNativePtr);
    }

    /**
     * Returns the raw pointer for passing to other native calls; it is 0 after destroy.
     */
    long getObjectDataPtr() {
        return mNativePtr;
    }

    int getValuesCount() {
        return nativeGetValueCount(mNativePtr);
    }

    boolean putBlob(int index, byte[] data, int len) {
        return nativePutBlobByIndex(mNativePtr, index, data, len);
    }

    boolean putBoolean(int index, boolean value) {
        return nativePutBooleanByIndex(mNativePtr, index, value);
    }

    boolean putDouble(int index, double value) {
        return nativePutDoubleByIndex(mNativePtr, index, value);
    }

    /**
     * Floats can be written only by index, and there is no getFloat.
     */
    boolean putFloat(int index, float value) {
        return nativePutFloatByIndex(mNativePtr, index, value);
    }

    boolean putInt16(int index, short value) {
        return nativePutInt16ByIndex(mNativePtr, index, value);
    }

    boolean putInt32(int index, int value) {
        return nativePutInt32ByIndex(mNativePtr, index, value);
    }

    boolean putInt64(int index, long value) {
        return nativePutInt64ByIndex(mNativePtr, index, value);
    }

    boolean putInt8(int index, byte value) {
        return nativePutInt8ByIndex(mNativePtr, index, value);
    }

    boolean putNull(int index, int type) {
        return nativePutNullByIndex(mNativePtr, index, type);
    }

    boolean putString(int index, String value) {
        return nativePutStringByIndex(mNativePtr, index, value);
    }

    /**
     * Text is written by index only, through its own native call, separate from putString.
     */
    boolean putText(int index, String value) {
        return nativePutTextByIndex(mNativePtr, index, value);
    }

    boolean putBlob(String name, char[] data, int len) {
        return nativePutBlobByName(mNativePtr, name, data, len);
    }

    boolean putDouble(String name, double value) {
        return nativePutDoubleByName(mNativePtr, name, value);
    }

    boolean putInt16(String name, short value) {
        return nativePutInt16ByName(mNativePtr, name, value);
    }

    boolean putInt32(String name, int value) {
        return nativePutInt32ByName(mNativePtr, name, value);
    }

    boolean putInt64(String name, long value) {
        return nativePutInt64ByName(mNativePtr, name, value);
    }

    boolean putInt8(String name, byte value) {
        return nativePutInt8ByName(mNativePtr, name, value);
    }

    boolean putNull(String name, int type) {
        return nativePutNullByName(mNativePtr, name, type);
    }

    boolean putString(String name, String value) {
        return nativePutStringByName(mNativePtr, name, value);
    }

    /**
     * Returns the native call's int result unchanged.
     */
    int setNameTable(String[] nameTable, int count) {
        return nativeSetNameTable(mNativePtr, nameTable, count);
    }

    /**
     * Treats the int64 as milliseconds since the epoch, e.g. 0 becomes 1970-01-01T00:00:00Z.
     */
    Date getDatetime(int index) {
        long time = nativeGetInt64ByIndex(mNativePtr, index);
        return new Date(time);
    }

    Date getDatetime(String name) {
        long time = nativeGetInt64ByName(mNativePtr, name);
        return new Date(time);
    }

    boolean putDatetime(int index, Date value) {
        // A null value throws NullPointerException before any native call, so absent dates need
        // putNull instead.
        long time = value.getTime();
        return nativePutInt64ByIndex(mNativePtr, index, time);
    }

    boolean putDatetime(String name, Date value) {
        long time = value.getTime();
        return nativePutInt64ByName(mNativePtr, name, time);
    }

    /**
     * Entries can be removed only by name.
     */
    boolean remove(String name) {
        return nativeRemove(mNativePtr, name);
    }

    /**
     * Not final, because destroy resets it to INVALID_ADDRESS.
     */
    private long mNativePtr;
}
