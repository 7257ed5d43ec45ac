// App predicate (lambda of filterIsInstance<Activity>()): true for an Activity.
package app.callbacks;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

public final class ActivityFilter implements Function1<Object, Boolean> {
    public static final ActivityFilter INSTANCE = new ActivityFilter();

    @Override
    public final Boolean invoke(Object value) {
        return value instanceof Activity;
    }
}
