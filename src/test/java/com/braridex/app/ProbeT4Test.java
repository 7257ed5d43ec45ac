package com.braridex.app;

import android.content.Intent;
import com.braridex.app.ui.CustomOrderDetailActivity;
import org.junit.Test;

public class ProbeT4Test extends AppTestBase {
    @Test
    public void probe() throws Exception {
        for (String id : new String[]{"c1","c2","c3","c4","c5","c6","c7","c8"}) {
            open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CustomOrderDetailActivity.class).putExtra("order_id", id), "seed-token-1");
            System.out.println("PROBE " + id + "\n" + device.screen() + " toasts=" + device.toasts + " wx=" + device.weChat.received);
            closeScreens();
        }
        launch(true, "seed-token-1");
        device.tap("给图定制");
        System.out.println("PROBE create\n" + device.screen());
    }
}
