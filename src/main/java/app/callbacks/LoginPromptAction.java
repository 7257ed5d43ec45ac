// Favorites login prompt action (merged Function0 lambda; kind 5 = FavoritesFragment): starts WeChat login through the hosting MainActivity.
package app.callbacks;

import androidx.fragment.app.FragmentActivity;

import app.async.FavoritesFragment;
import com.braridex.app.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginPromptAction implements Function0 {
    public final int kind;
    public final Object target;

    public LoginPromptAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = ((FavoritesFragment) target).getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).startWechatLogin();
        }
        return Unit.INSTANCE;
    }
}
