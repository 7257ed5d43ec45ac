// App listener (merged Function2 lambda, kind 2 = ShowcaseActivity): a tapped showcase card opens the full-screen image viewer.
package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import app.util.ViewUtils;

import kotlin.Unit;

public final class ShowcaseCardClickListener implements functions.Function2 {
    public final int kind;
    public final Object target;

    public ShowcaseCardClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object e(Object items, Object position) {
        ViewUtils.showImageDialog((AppCompatActivity) target, (List) items, ((Number) position).intValue());
        return Unit.INSTANCE;
    }
}
