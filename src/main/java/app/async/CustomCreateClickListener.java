/*
 * Click handler shared by the custom-order screen's buttons, with the action code fixed at
 * construction: 0 closes the activity, 1 opens the image picker, and any other code runs the
 * submit flow. Submit checks state in a fixed order and stops with a toast at the first failure:
 * an uploaded image, a content-color count that fits the mode, a non-blank border color, then both
 * agreement checkboxes. It next needs ViewUtils.getApp(...).b().b() to return true, or it shows a
 * login-required dialog. Finally it shows a confirmation dialog whose confirm button passes the
 * selected options to DialogClickListener action 0.
 */
package app.async;

import android.view.View;

import com.braridex.app.ui.CustomCreateActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.util.ViewUtils;
import app.databinding.CustomCreateBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CustomCreateClickListener implements View.OnClickListener {
    public final int action;
    public final CustomCreateActivity activity;

    public CustomCreateClickListener(CustomCreateActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CustomCreateActivity activity = this.activity;
        switch (action) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                // Launch the image picker with the input "image/*".
                activityresult.ActivityResultLauncher launcher = activity.imagePickerLauncher;
                activityresult.ActivityResultRegistry registry = launcher.l;
                LinkedHashMap keyToRequestCode = registry.b;
                String key = launcher.m;
                // The launcher's key must already be in the registry's b map. A missing entry
                // means launching throws IllegalStateException naming the contract.
                Object requestCode = keyToRequestCode.get(key);
                activityresult.GetContent contract = launcher.n;
                if (requestCode == null) {
                    String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract
                            + " and input image/*. You must ensure the ActivityResultLauncher is registered before calling launch().";
                    throw new IllegalStateException(message);
                }
                int intValue = ((Number) requestCode).intValue();
                ArrayList launchedKeys = registry.d;
                // The key is added to d before the call and removed again if the call throws. A
                // failed launch therefore leaves d as it was, while the exception still
                // propagates.
                launchedKeys.add(key);
                try {
                    registry.b(intValue, contract);
                    return;
                } catch (Exception e) {
                    launchedKeys.remove(key);
                    throw e;
                }
            }
            default:
                // The check order decides which toast appears: with no image and no colors, only
                // the image message is shown.
                if (activity.imageUri == null) {
                    activity.showToast("请先上传1张原图");
                } else {
                    List list = activity.getSelectedOptions();
                    // Single mode needs exactly one content color, so 0 or 2 both fail. Color mode
                    // only needs one or more.
                    if (Intrinsics.areEqual(activity.selectionMode, "single") && list.size() != 1) {
                        activity.showToast("单色/灰白请选择1种内容颜色");
                    } else if (Intrinsics.areEqual(activity.selectionMode, "color") && list.isEmpty()) {
                        activity.showToast("上色请至少选择1种内容颜色");
                    } else if (StringsKt.isBlank(activity.getSelectedColor())) {
                        activity.showToast("请选择边框颜色");
                    } else {
                        CustomCreateBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Both checkboxes must be ticked; if either is not, control falls through
                        // to the shared toast below.
                        if (binding.termsCheckBox.isChecked()) {
                            CustomCreateBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            if (binding2.rightsCheckBox.isChecked()) {
                                // When this check returns false, a dialog tells the user to log in
                                // first and nothing is submitted.
                                if (!ViewUtils.getApp(activity).b().b()) {
                                    dialog.MaterialDialogBuilder loginBuilder = new dialog.MaterialDialogBuilder(activity);
                                    compat.AlertParams params = loginBuilder.b;
                                    params.d = "需要微信登录";
                                    params.f = "登录后才能将定制订单同步到与小程序相同的账号。请先返回“我的”页面登录。";
                                    loginBuilder.h("知道了", null);
                                    loginBuilder.f();
                                    return;
                                }
                                // The mode label and price use the same split as the chip
                                // listener: 12.00 for color, 10.00 for anything else.
                                String mode = Intrinsics.areEqual(activity.selectionMode, "color") ? "上色" : "单色/灰白";
                                String pricing = Intrinsics.areEqual(activity.selectionMode, "color") ? "12.00" : "10.00";
                                // Builds display text for each option without changing list
                                // itself; list is what the confirm button submits.
                                ArrayList displayParts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                                for (String item : (List<String>) list) {
                                    // Replace the selected value with its preset label, if any.
                                    Iterator it2 = activity.presetColors.iterator();
                                    Object match;
                                    do {
                                        if (!it2.hasNext()) {
                                            match = null;
                                            break;
                                        }
                                        match = it2.next();
                                    } while (!Intrinsics.areEqual(((result.Pair) match).b, item));
                                    result.Pair pair = (result.Pair) match;
                                    if (pair != null) {
                                        String label = (String) pair.a;
                                        if (label != null) {
                                            item = label;
                                        }
                                    }
                                    displayParts.add(item);
                                }
                                Iterator it3 = activity.colorChoices.iterator();
                                Object borderMatch;
                                do {
                                    if (!it3.hasNext()) {
                                        borderMatch = null;
                                        break;
                                    }
                                    borderMatch = it3.next();
                                } while (!Intrinsics.areEqual(((result.Pair) borderMatch).b, activity.getSelectedColor()));
                                result.Pair borderPair = (result.Pair) borderMatch;
                                String hex;
                                if (borderPair == null || (hex = (String) borderPair.a) == null) {
                                    hex = activity.getSelectedColor();
                                }
                                dialog.MaterialDialogBuilder builder2 = new dialog.MaterialDialogBuilder(activity);
                                compat.AlertParams params2 = builder2.b;
                                params2.d = "确认制作要求";
                                // The message puts mode, price, content colors and border on
                                // separate lines. Options are joined with "、" and no limit, so
                                // options A and B appear as "A、B".
                                params2.f = "制作方式：" + mode + "\n价格：¥" + pricing
                                        + "\n内容颜色："
                                        + CollectionsKt.joinToString(displayParts, "、", "", "", -1, "...", null) + "\n边框：" + hex
                                        + "\n\n提交后将打开微信小程序，在订单详情确认支付。";
                                builder2.g("再检查", null);
                                // Only the confirm button acts; the other button has a null
                                // listener. Action 0 receives the raw option list, not the display
                                // labels.
                                builder2.h("确认提交", new DialogClickListener(activity, list, 0));
                                builder2.f();
                                return;
                            }
                        }
                        // Reached when either agreement checkbox is unchecked.
                        activity.showToast("请确认定制说明和素材使用权");
                    }
                }
                return;
        }
    }
}
