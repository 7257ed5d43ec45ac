package com.braridex.app;

import org.junit.Test;

public class T2ScratchTest extends AppTestBase {
    @Test
    public void explore() throws Exception {
        prepare(true, null);
        device = runner.Device.launch();
        System.out.println("S1 " + device.screen() + device.toasts);
        device.tap("我知道了");
        System.out.println("S2 " + device.screen());
        device.tap("萌宠头像");
        System.out.println("S3 " + device.screen());
        device.tap("橘猫打盹");
        System.out.println("S4 " + device.screen());
        device.tap("收藏");
        System.out.println("S5 " + device.screen() + device.toasts);
        device.tap("分享");
        System.out.println("S6 " + device.screen() + device.toasts + device.weChat.received);
        device.tap("小程序");
        System.out.println("S7 " + device.screen() + device.toasts + device.weChat.received);
        device.tap("购买");
        System.out.println("S8 " + device.screen() + device.toasts + device.top().getIntent().getExtras());
    }
}
