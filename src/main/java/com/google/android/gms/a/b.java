package com.google.android.gms.a;

import android.os.IBinder;

import java.lang.reflect.Field;

/**
 * a(Object) wraps any object as a_2; a(a_2) returns the wrapped object.
 */
public final class b extends a_2.a_3 {
    private final Object a;

    private b(Object wrappedObject) {
        this.a = wrappedObject;
    }

    public static a_2 a(Object object) {
        return new b(object);
    }

    /**
     * Instances of b return their object directly. Any other wrapper's binder class must declare
     * exactly one non-synthetic field that is not already accessible.
     */
    public static Object a(a_2 iObjectWrapper) {
        Object unwrapped = null;
        if (iObjectWrapper instanceof b) {
            unwrapped = ((b) iObjectWrapper).a;
        } else {
            // Remote binder: read its single non-synthetic field reflectively
            IBinder asBinder = iObjectWrapper.asBinder();
            Field[] declaredFields = asBinder.getClass().getDeclaredFields();
            Field field = null;
            int i = 0;
            // Counts non-synthetic fields and keeps the last one seen; synthetic fields change
            // neither.
            for (Field declaredField : declaredFields) {
                Field candidate;
                if (!declaredField.isSynthetic()) {
                    int nextCount = i + 1;
                    candidate = declaredField;
                    i = nextCount;
                } else {
                    candidate = field;
                }
                field = candidate;
            }
            // The message reports all declared fields, synthetic ones included: two fields with
            // one synthetic pass, and the message would show 2.
            if (i != 1) {
                int length = declaredFields.length;
                StringBuilder stringBuilder = new StringBuilder(64);
                stringBuilder.append("Unexpected number of IObjectWrapper declared fields: ");
                stringBuilder.append(length);
                throw new IllegalArgumentException(stringBuilder.toString());
            } else if (field.isAccessible()) {
                throw new IllegalArgumentException("IObjectWrapper declared field not private!");
            } else {
                field.setAccessible(true);
                try {
                    unwrapped = field.get(asBinder);
                } catch (NullPointerException e) {
                    throw new IllegalArgumentException("Binder object is null.", e);
                } catch (IllegalAccessException e2) {
                    throw new IllegalArgumentException("Could not access the field in remoteBinder.", e2);
                }
            }
        }
        return unwrapped;
    }
}
