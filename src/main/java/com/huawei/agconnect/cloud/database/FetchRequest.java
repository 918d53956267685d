/*
 * Holds the parts of one query (entity name, condition, order, limit, offset, target fields and
 * SQL text) as Java fields, and passes the request object itself to native code to build a native
 * request. Selection arguments are queued as callbacks by addSelectionArgs and replayed only
 * inside generateNativeFetchRequest, after the new handle has been stored. The expected order is
 * to add arguments, generate the request, then call generateSnapshotCondition if subscription
 * conditions were added, and finally call destroy. Generate and destroy must run on the same
 * thread, because the handle is kept per thread.
 */
package com.huawei.agconnect.cloud.database;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a query description in Java fields and mirrors it into a native request, whose handle is
 * kept per thread for each instance.
 */
class FetchRequest {
    /**
     * Each FetchRequest has its own handle slot per thread.
     * Constructing a request sets its slot on the constructing thread to 0.
     */
    private ThreadLocal<Long> mFetchHandleThreadLocal = new ThreadLocal<>();

    /**
     * Queued argument pushers, run in insertion order by generateNativeFetchRequest; each reads
     * the handle through getFetchHandle when it runs, not when it is queued.
     */
    private final List<Runnable> mArgList = new ArrayList<>();
    /**
     * Conditions collected for a subscription; they become native handles only when
     * generateSnapshotCondition runs.
     */
    private final List<SnapshotCondition> snapshotConditions = new ArrayList<>();

    /**
     * Counts every addSelectionArgs call, including values later rejected with a warning, so it
     * can exceed the number of arguments that reach native code.
     */
    private int mArgNum;
    private StringBuilder mOrder;
    private StringBuilder mSqlRequest;
    private String mLimit;
    private String mOffset;
    private String mTargetFields;
    /**
     * Copy saved by stashTargetFields and restored by revertTargetFields; it starts as an empty
     * string.
     */
    private String mTempTargetFields;
    private String mClassName;
    private String mEntityName;
    private String mQueryCondition;
    private String mDatabaseName;

    FetchRequest(String entityName, Class<? extends CloudDBZoneObject> clz) {
        mOrder = new StringBuilder();
        mSqlRequest = new StringBuilder();
        // The canonical name uses dots for nested classes, e.g. Outer.Inner rather than
        // Outer$Inner.
        mClassName = clz.getCanonicalName();
        mEntityName = entityName;
        mTempTargetFields = "";
        mTargetFields = "";

        // Only this thread's slot is set; on any other thread get() returns null, which
        // getFetchHandle turns into 0 and destroy skips.
        mFetchHandleThreadLocal.set(0L);
    }

    // Arguments are queued and only passed to native code once the native request exists.
    <T> void addSelectionArgs(final T value) {
        // The value is captured now and its type is only checked when the callback runs.
        mArgList.add(new Runnable() {
            @Override
            public void run() {
                if (value instanceof Integer) {
                    nativeAddSelectionArgsInt(getFetchHandle(), (Integer) value);
                } else if (value instanceof Boolean) {
                    nativeAddSelectionArgsBoolean(getFetchHandle(), (Boolean) value);
                } else if (value instanceof Long) {
                    nativeAddSelectionArgsLong(getFetchHandle(), (Long) value);
                } else if (value instanceof Double) {
                    nativeAddSelectionArgsDouble(getFetchHandle(), (Double) value);
                } else if (value instanceof String) {
                    nativeAddSelectionArgsString(getFetchHandle(), (String) value);
                } else if (value instanceof Float) {
                    // A Float is widened and sent through the double path, e.g. 1.5f arrives as
                    // 1.5 but 0.1f arrives as about 0.10000000149.
                    nativeAddSelectionArgsDouble(getFetchHandle(), (Float) value);
                } else if (value instanceof Short) {
                    // Short and Byte are widened to int, so native code cannot tell them apart
                    // from Integer; e.g. (byte) -1 arrives as -1.
                    nativeAddSelectionArgsInt(getFetchHandle(), (Short) value);
                } else if (value instanceof Byte) {
                    nativeAddSelectionArgsInt(getFetchHandle(), (Byte) value);
                } else {
                    // Any other type, and also null because instanceof is false for null, is only
                    // logged, and nothing reaches native code.
                    Log.w("FetchRequest", "Failed to add argument into request, because value type is invalid.");
                }
            }
        });
        mArgNum++;
    }

    /**
     * Frees only the handle held by the calling thread; null or 0 means nothing was generated on
     * this thread. remove() clears the slot, so a second call does nothing.
     */
    void destroy() {
        Long fetchHandle = mFetchHandleThreadLocal.get();
        if (fetchHandle != null && fetchHandle != 0) {
            nativeDestroy(fetchHandle);
        }
        mFetchHandleThreadLocal.remove();
    }

    private native void nativeAddSelectionArgsBoolean(long fetchHandle, boolean value);

    private native void nativeAddSelectionArgsDouble(long fetchHandle, double value);

    private native void nativeAddSelectionArgsInt(long fetchHandle, int value);

    private native void nativeAddSelectionArgsLong(long fetchHandle, long value);

    private native void nativeAddSelectionArgsString(long fetchHandle, String value);

    private static native void nativeDestroy(long fetchHandle);

    private native long nativeGenerateNativeFetchRequest(FetchRequest request);

    void generateNativeFetchRequest() {
        // The handle must be stored before the replay, because each queued callback reads it
        // through getFetchHandle; in the other order every argument would go to handle 0.
        mFetchHandleThreadLocal.set(nativeGenerateNativeFetchRequest(this));
        // The list is not cleared, so a later regeneration replays every argument again.
        for (Runnable r : mArgList) {
            r.run();
        }
    }

    void addSubscriptionCondition(SnapshotCondition snapshotCondition) {
        snapshotConditions.add(snapshotCondition);
    }

    void generateSnapshotCondition() {
        // One native handle per condition, in list order; an empty list sends an empty array.
        long[] snapshotHandles = new long[snapshotConditions.size()];
        for (int i = 0; i < snapshotConditions.size(); ++i) {
            snapshotHandles[i] = snapshotConditions.get(i).generateNativeHandle();
        }
        // Uses this thread's handle, which is 0 unless generateNativeFetchRequest ran on this
        // thread.
        generateNativeSnapshotCondition(getFetchHandle(), snapshotHandles);
    }

    private static native void generateNativeSnapshotCondition(long fetchHandle, long[] snapshotHandles);

    long getFetchHandle() {
        Long fetchHandle = mFetchHandleThreadLocal.get();
        // A thread whose slot was never set gets 0 instead of an unboxing NullPointerException.
        return fetchHandle == null ? 0 : fetchHandle;
    }

    int getArgCount() {
        return mArgNum;
    }

    String getDatabaseName() {
        return mDatabaseName;
    }

    String getEntityName() {
        return mEntityName;
    }

    String getLimit() {
        return mLimit;
    }

    String getOffset() {
        return mOffset;
    }

    StringBuilder getOrder() {
        return mOrder;
    }

    String getQueryCondition() {
        return mQueryCondition;
    }

    StringBuilder getSqlRequest() {
        return mSqlRequest;
    }

    String getTargetFields() {
        return mTargetFields;
    }

    /**
     * Restores the value from the most recent stashTargetFields call, or an empty string if it was
     * never called.
     */
    void revertTargetFields() {
        mTargetFields = mTempTargetFields;
    }

    void setDatabaseName(String dbName) {
        mDatabaseName = dbName;
    }

    void setEntityName(String entityName) {
        mEntityName = entityName;
    }

    void setLimit(String limit) {
        mLimit = limit;
    }

    void setOffset(String offset) {
        mOffset = offset;
    }

    void setOrder(StringBuilder order) {
        mOrder = order;
    }

    void setQueryCondition(String queryCondition) {
        mQueryCondition = queryCondition;
    }

    void setSqlRequest(StringBuilder req) {
        // Copies the builder, so later edits by the caller do not show here; setOrder, by
        // contrast, keeps the caller's own builder.
        mSqlRequest = new StringBuilder(req);
    }

    void setTargetFields(String targetFields) {
        mTargetFields = targetFields;
    }

    void stashTargetFields() {
        mTempTargetFields = mTargetFields;
    }

    /**
     * One field comparison or relation condition, turned into a native handle on demand by
     * generateNativeHandle.
     */
    static class SnapshotCondition {
        private final String fieldName;
        private final FieldType fieldType;
        private final String conditionType;
        private final DataValue dataValue;

        SnapshotCondition(String conditionType) {
            // Relation form: it has no field name and no value.
            this(null, FieldType.OBJECT_FIELD_TYPE_RELATE, conditionType, null);
        }

        SnapshotCondition(String fieldName, FieldType fieldType, String conditionType, DataValue dataValue) {
            this.fieldName = fieldName;
            this.fieldType = fieldType;
            this.conditionType = conditionType;
            this.dataValue = dataValue;
        }

        public long generateNativeHandle() {
            // Relation conditions carry no value, so -1 is passed as the value handle.
            long dataValueHandle = (fieldType == FieldType.OBJECT_FIELD_TYPE_RELATE)
                    ? -1 : dataValue.getHandle();
            // The type goes to native code as its integer code, e.g. -1 for a relation or 4 for an
            // int field. Non-relation conditions need a non-null dataValue, because its handle is
            // read above.
            return nativeCreate(fieldName, fieldType.getCode(), conditionType, dataValueHandle);
        }

        private static native long nativeCreate(String fieldName, int fieldType, String conditionType,
                                                long dataValueHandle);
    }
}
