// Bridge: androidx.fragment.app.Fragment (its lifecycle methods renamed, without their Bundle parameters).
package fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class Fragment extends androidx.fragment.app.Fragment {
    /** Fragment.mCalled as the overrides write it; the real super calls are made below. */
    public boolean E_3;

    /** onCreateView without the Bundle. */
    public View t(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onViewCreated without the Bundle. */
    public void B(View view) {
    }

    /** onResume. */
    public void x() {
    }

    /** onDestroyView. */
    public void u() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return t(inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        B(view);
    }

    @Override
    public final void onResume() {
        super.onResume();
        x();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        u();
    }

    public final Context F() {
        return requireContext();
    }

    public final void J(Intent intent) {
        startActivity(intent);
    }

    public final LifecycleOwner k() {
        return getViewLifecycleOwner();
    }
}
