// App click listener (merged lambda): kind 4 runs a Function0, kind 5 finishes an activity.
package app.callbacks;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class LambdaClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LambdaClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 4) {
            ((Function0) target).invoke();
        } else {
            ((Activity) target).finish();
        }
    }
}
