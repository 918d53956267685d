/*
 * Gives each kind of stored field an integer code that crosses into native code, and maps Java
 * class names, both boxed scalars and object arrays, to those kinds. Lookups that find no match,
 * by code or by class name, return OBJECT_FIELD_TYPE_INVALID rather than null.
 */
package com.huawei.agconnect.cloud.database;

import java.util.HashMap;
import java.util.Map;

enum FieldType {
    /**
     * The relation kind uses -1, outside the 0 to 11 range of the value kinds.
     */
    OBJECT_FIELD_TYPE_RELATE(-1),
    OBJECT_FIELD_TYPE_INVALID(0),
    OBJECT_FIELD_TYPE_BOOLEAN(1),
    OBJECT_FIELD_TYPE_BYTE(2),
    OBJECT_FIELD_TYPE_SHORT(3),
    OBJECT_FIELD_TYPE_INT(4),
    OBJECT_FIELD_TYPE_LONG(5),
    OBJECT_FIELD_TYPE_FLOAT(6),
    OBJECT_FIELD_TYPE_DOUBLE(7),
    OBJECT_FIELD_TYPE_BYTE_ARRAY(8),
    OBJECT_FIELD_TYPE_STRING(9),
    OBJECT_FIELD_TYPE_DATE(10),
    OBJECT_FIELD_TYPE_TEXT(11);

    /**
     * Keys are Class.getName() forms. Boolean and String are absent, so fromClassName returns
     * INVALID for them.
     */
    private static final Map<String, FieldType> scalarClassTypes = new HashMap<String, FieldType>() {
        {
            put("java.lang.Integer", OBJECT_FIELD_TYPE_INT);
            put("java.lang.Long", OBJECT_FIELD_TYPE_LONG);
            put("java.lang.Float", OBJECT_FIELD_TYPE_FLOAT);
            put("java.lang.Double", OBJECT_FIELD_TYPE_DOUBLE);
            put("java.lang.Short", OBJECT_FIELD_TYPE_SHORT);
            put("java.lang.Byte", OBJECT_FIELD_TYPE_BYTE);
        }
    };

    /**
     * Keys use JVM array names, e.g. Integer[].class.getName() is "[Ljava.lang.Integer;".
     * Primitive arrays such as int[] ("[I") are not matched.
     */
    private static final Map<String, FieldType> arrayClassTypes = new HashMap<String, FieldType>() {
        {
            put("[Ljava.lang.Integer;", OBJECT_FIELD_TYPE_INT);
            put("[Ljava.lang.Long;", OBJECT_FIELD_TYPE_LONG);
            put("[Ljava.lang.Float;", OBJECT_FIELD_TYPE_FLOAT);
            put("[Ljava.lang.Double;", OBJECT_FIELD_TYPE_DOUBLE);
            put("[Ljava.lang.Short;", OBJECT_FIELD_TYPE_SHORT);
            put("[Ljava.lang.Byte;", OBJECT_FIELD_TYPE_BYTE);
            put("[Ljava.lang.String;", OBJECT_FIELD_TYPE_STRING);
            put("[Ljava.util.Date;", OBJECT_FIELD_TYPE_DATE);
            put("[Lcom.huawei.agconnect.cloud.database.Text;", OBJECT_FIELD_TYPE_TEXT);
        }
    };

    FieldType(int code) {
        this.code = code;
    }

    /**
     * Linear search over values(); an unknown code such as 12 falls through to INVALID, the same
     * result as code 0.
     */
    public static FieldType fromCode(int code) {
        for (FieldType type : FieldType.values()) {
            if (type.code == code) {
                return type;
            }
        }

        return OBJECT_FIELD_TYPE_INVALID;
    }

    static FieldType fromClassName(String clazzName) {
        // Checking membership first means the get below never returns null.
        if (!isScalarClassName(clazzName)) {
            return OBJECT_FIELD_TYPE_INVALID;
        }
        return FieldType.scalarClassTypes.get(clazzName);
    }

    static FieldType fromArrayClassName(String clazzName) {
        if (!isArrayClassName(clazzName)) {
            return OBJECT_FIELD_TYPE_INVALID;
        }
        return arrayClassTypes.get(clazzName);
    }

    static boolean isArrayClassName(String className) {
        return arrayClassTypes.containsKey(className);
    }

    static boolean isScalarClassName(String clazzName) {
        return scalarClassTypes.containsKey(clazzName);
    }

    int getCode() {
        return code;
    }

    private final int code;
}
