// Showcase preview click (merged Function2 lambda; kind 1 = SearchFragment): opens the full-screen viewer at the tapped image.
package app.callbacks;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.async.SearchFragment;
import app.util.ViewUtils;

import kotlin.Unit;

public final class PreviewClickListener implements functions.Function2 {
    public final int kind;
    public final Object target;

    public PreviewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object e(Object items, Object position) {
        ViewUtils.showImageDialog((AppCompatActivity) ((SearchFragment) target).requireActivity(), (List) items, ((Number) position).intValue());
        return Unit.INSTANCE;
    }
}
