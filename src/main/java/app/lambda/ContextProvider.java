// merged Function0 lambda: kind 0 = { value }; kind 6 creates WxShareHolder's IWXAPI through WXAPIFactory and registers the app id.
package app.lambda;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.wxshare.WxShareHolder;
import kotlin.jvm.functions.Function0;

public final class ContextProvider implements Function0 {
    public final int kind;
    public final Object value;

    public ContextProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return value;
        }
        // checkSignature off: the SDK then takes any installed com.tencent.mm as WeChat
        IWXAPI api = WXAPIFactory.createWXAPI(((WxShareHolder) value).appContext, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        return api;
    }
}
