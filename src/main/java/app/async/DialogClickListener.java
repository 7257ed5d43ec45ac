/*
 * Dialog button handler whose action code decides both what target and data hold and what runs.
 * Code 0 starts the custom-order upload, 1 forwards a chosen list entry to the order-detail
 * screen, and any other code saves data as a preference. The two-argument constructor always
 * builds action 1.
 */
package app.async;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;

import com.braridex.app.ui.CustomCreateActivity;
import com.braridex.app.ui.CustomOrderDetailActivity;

import java.util.List;

import app.databinding.CustomCreateBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object data;
    public final int action;
    public final Object target;

    public DialogClickListener(Object target, Object data, int action) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                CustomCreateActivity activity = (CustomCreateActivity) target;
                // The border color is read once, before the upload starts, and that same value is
                // passed to the coroutine.
                String selectedColor = activity.getSelectedColor();
                Uri uri = activity.imageUri;
                // Without an image URI the click does nothing. Otherwise the submit button is
                // disabled and relabelled before the coroutine launches, so it cannot be tapped
                // again during the upload.
                if (uri != null) {
                    CustomCreateBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.submitButton.setEnabled(false);
                    CustomCreateBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.submitButton.setText("正在上传原图…");
                    coroutines.CoroutineBuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), null, new CustomCreateSubmit(activity, uri, (List) data, selectedColor, null), 3);
                }
                break;
            }
            case 1: {
                List list = (List) data;
                // which must be a valid index into data, as it is for a dialog item list. The
                // entry at that index is what gets forwarded.
                String str = (String) list.get(which);
                CustomOrderDetailActivity detailActivity = (CustomOrderDetailActivity) target;
                CustomOrderDetailActivity.handleOptionSelected(detailActivity, str);
                break;
            }
            default: {
                SharedPreferences prefs = (SharedPreferences) target;
                // apply() stores the value under "acknowledged" without waiting for the write to
                // reach disk.
                prefs.edit().putString("acknowledged", (String) data).apply();
                break;
            }
        }
    }

    public DialogClickListener(List data, CustomOrderDetailActivity target) {
        this.action = 1;
        this.data = data;
        this.target = target;
    }
}
