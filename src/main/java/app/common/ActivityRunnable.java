// App runnable (merged lambda, kind 14 = CustomOrderDetailActivity): scrolls the detail to the account form card.
package app.common;

import android.view.View;
import android.view.ViewParent;

import com.braridex.app.ui.CustomOrderDetailActivity;

import app.ui.binding.SignInBinding;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        SignInBinding binding = ((CustomOrderDetailActivity) target).binding;
        // The card's offset inside the scroll view's content, summed up through its parents.
        int top = 0;
        View view = binding.formCard;
        while (view != null && view != binding.scrollView) {
            top += view.getTop();
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        binding.scrollView.smoothScrollTo(0, top);
    }
}
