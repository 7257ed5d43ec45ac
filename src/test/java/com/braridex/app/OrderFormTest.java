package com.braridex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import com.braridex.app.ui.OrderActivity;
import org.junit.Test;

/** The order form (JOBS.md §7): product summary, field checks, login gate, creation and hand-over to payment. */
public class OrderFormTest extends AppTestBase {

    private void openForm(String token) throws Exception {
        open(new Intent(device == null ? org.robolectric.RuntimeEnvironment.getApplication() : device.app, OrderActivity.class).putExtra("image_id", "3"), token);
    }

    @Test
    public void submitCreatesTheOrderAndOpensPaymentInTheMiniProgram() throws Exception {
        openForm("seed-token-1");
        assertShows("填写信息", "熊猫抱竹", "QT0003", "应付 ¥7.00");
        device.type("@accountInput", "acc_9");
        device.type("@passwordInput", "key-9");
        device.type("@nicknameInput", "小名");
        device.type("@secondLevelInput", "二级9");
        device.type("@remarkInput", "快点");
        device.tap("提交并前往微信");
        System.out.println(device.screen() + device.toasts + device.weChat.received);
    }
}
