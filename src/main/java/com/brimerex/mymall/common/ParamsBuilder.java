/*
 * Fluent wrapper that collects typed values into one Android Bundle; each putParam returns the
 * same builder for chaining.
 */
package com.brimerex.mymall.common;

import android.os.Bundle;

public class ParamsBuilder {

    Bundle bundle = new Bundle();

    public Bundle getBundle() {
        return bundle;
    }

    public ParamsBuilder putParam(String key, Object object) {
        // A null value is skipped, leaving the key absent; other unsupported types throw after
        // earlier params are already stored.
        if (object != null) {
            if (object instanceof Integer)
                bundle.putInt(key, (int) object);
            else if (object instanceof String)
                bundle.putString(key, (String) object);
            else if (object instanceof String[])
                bundle.putStringArray(key, (String[]) object);
            else if (object instanceof Float)
                bundle.putFloat(key, (float) object);
            else
                throw new IllegalArgumentException("unsupported type");
        }

        return this;
    }

}
