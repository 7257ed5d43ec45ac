// Status rules of the order models as the repository builds them: after-sales texts, confirm/credentials/crystal steps, status labels.
package app.data.model;

import static org.junit.Assert.assertEquals;
import static support.StubServer.call;

import android.content.SharedPreferences;
import app.api.AppRepository;
import app.util.ViewUtils;
import app.util.AppUtils;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import runner.Backend;
import support.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
    /**
     * Expected after-sales texts for orders sent to the mini program, either to follow progress or
     * to report a failed in-game review.
     */
    private static final String PROGRESS = "去小程序查看售后进度";
    private static final String FEEDBACK = "去小程序反馈游戏内审核失败";
    private AppRepository repo;

    @Before
    public void signIn() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("braridex_session", 0);
        // commit writes synchronously, so the token is stored before the repository makes any
        // order call as this user.
        prefs.edit().putString("api_token", "seed-token-1").commit();
        repo = ViewUtils.getApp(RuntimeEnvironment.getApplication()).getRepository();
    }

    private OrderDetail order(String id) throws Exception {
        return call((s, c) -> repo.fetchOrderDetail(id, c));
    }

    private CustomOrderDetail custom(String id) throws Exception {
        return call((s, c) -> repo.fetchCustomOrderDetail(id, c));
    }

    /** "confirm, credentials, crystal, after-sales" of one custom order, e.g. "false,true,false,null". */
    private String steps(CustomOrderDetail d) {
        return d.canConfirmResult() + "," + d.canSubmitAccount() + "," + d.dragonCrystalRequired + "," + d.buildAfterSalesMessage();
    }

    @Test
    public void seededOrdersOfferTheirSteps() throws Exception {
        Backend.restart();
        // Seeded orders o1 to o6 in order: o1 offers no after-sales text, o2 to o4 offer to apply,
        // o5 the review feedback and o6 the progress view.
        String[] afterSales = {null, "去小程序申请售后", "去小程序申请售后", "去小程序申请售后", FEEDBACK, PROGRESS};
        for (int i = 0; i < 6; i++) {
            assertEquals("o" + (i + 1), afterSales[i], order("o" + (i + 1)).getAfterSalesMessage());
        }
        OrderDetail crystal = order("o3");
        // o3 is the seeded order that needs dragon crystal, 60 of it.
        assertEquals(true, crystal.dragonCrystalRequired);
        assertEquals(60, crystal.dragonCrystalAmount);
        // Expected steps for c1 to c8; for example c4 reads "false,true,false,null": only the
        // credentials step is open, and c6 alone asks for crystal, together with the feedback
        // text.
        String[] expected = {
            "false,false,false,null", "false,false,false,null", "true,false,false,null", "false,true,false,null",
            "false,true,false,null", "false,false,true," + FEEDBACK, "false,true,false,null", "false,false,false," + FEEDBACK};
        for (int i = 0; i < 8; i++) {
            assertEquals("c" + (i + 1), expected[i], steps(custom("c" + (i + 1))));
        }
        // c3 has no resultImages: the newest version's images are shown for confirmation.
        assertEquals(1, custom("c3").getResultImages().size());
        assertEquals(true, ((String) custom("c3").getResultImages().get(0)).endsWith("/files/result-c3-v2.png"));
        // c6 needs 120 crystal, unlike the 60 that the upgrade case below ends up with.
        assertEquals(120, custom("c6").dragonCrystalAmount);
    }

    @Test
    public void customRulesOnOtherPayloads() throws Exception {
        try (StubServer stub = new StubServer()) {
            // Each row holds the order JSON, any extra fields beside order, and the expected
            // steps; keys come in both camelCase and snake_case, and flags as strings or numbers,
            // so the reader must accept every form.
            String[][] cases = {
                {"{\"pay_status\":\"paid\",\"work_status\":\"reupload_required\",\"reviewFlowVersion\":2,\"needsReviewReplacement\":\"true\"}", "",
                    "false,false,false,去小程序换图并填写制作要求"},
                {"{\"payStatus\":\"paid\",\"workStatus\":\"reupload_required\",\"needsReviewReplacement\":1}", "", "false,false,false,去小程序重新上传原图"},
                {"{\"payStatus\":\"paid\",\"workStatus\":\"reupload_required\",\"flowType\":\"gallery\"}", "", "false,false,false,null"},
                {"{\"payStatus\":\"paid\",\"workStatus\":\"downgrade_selection_pending\"}",
                    ",\"adjustment\":{\"type\":\"downgrade_single\",\"status\":\"awaiting_user_selection\"}", "false,false,false,去小程序选择单色和边框"},
                {"{\"payStatus\":\"paid\",\"workStatus\":\"delivered\"}", ",\"reviewFailure\":{\"status\":\"accepted_refund_pending\"}", "false,false,false," + PROGRESS},
                {"{\"payStatus\":\"paid\",\"workStatus\":\"awaiting_confirmation\",\"flowType\":\"gallery\",\"resultImages\":\"a.png\"}", "", "false,false,false,null"},
                {"{\"payStatus\":\"paid\",\"workStatus\":\"awaiting_confirmation\",\"result_images\":\"[\\\"a.png\\\"]\"}", "", "true,false,false,null"},
                {"{\"payStatus\":\"paid\",\"workStatus\":\"processing\",\"flow_type\":\"gallery\",\"account\":\"acc\",\"game_password\":\"***\"}", "", "false,false,false,null"},
                {"{\"payStatus\":\"pending\",\"workStatus\":\"credentials_revision_required\",\"dragon_crystal_required\":\"1\"}", "", "false,false,true,null"},
            };
            for (String[] row : cases) {
                // The same path is answered anew for each row, so every case is read by a single
                // fetch of order x.
                stub.ok("/api/custom-orders/x", "{\"order\":" + row[0] + row[1] + "}");
                // The payload itself is the assertion message, so a failing row names itself.
                assertEquals(row[0] + row[1], row[2], steps(custom("x")));
            }
            // A pending upgrade_color adjustment sets hasPendingUpgrade and turns the stored
            // crystal amount of 0 into 60; with no flowType given, the flow reads as custom.
            stub.ok("/api/custom-orders/x", "{\"order\":{\"payStatus\":\"paid\",\"dragonCrystalAmount\":0},"
                + "\"adjustment\":{\"type\":\"upgrade_color\",\"status\":\"pending_pay\"}}");
            CustomOrderDetail upgrade = custom("x");
            assertEquals(true, upgrade.hasPendingUpgrade);
            assertEquals(60, upgrade.dragonCrystalAmount);
            assertEquals("custom", upgrade.flowType);
        }
    }

    @Test
    public void statusLabels() {
        // An empty code maps to 处理中, and an unknown code such as "mystery" comes back unchanged.
        String[] codes = {"pending", "credentials_required", "refund_requested", "review_failed", "canceled", "", "mystery"};
        String[] labels = {"待支付", "待修改账号资料", "退款申请中", "审核失败待处理", "已取消", "处理中", "mystery"};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(labels[i], AppUtils.translateOrderStatus(codes[i]));
        }
        // Pending statuses use a separate table with the same fallbacks: empty reads 处理中 and the
        // unknown "x" comes back as is.
        codes = new String[] {"waiting_pay", "awaiting_confirmation", "credentials_pending", "downgrade_selection_pending", "delivered", "refunding", "", "x"};
        labels = new String[] {"待支付", "待确认制作结果", "待提交账号资料", "待选择单色/灰白颜色", "已传图", "退款处理中", "处理中", "x"};
        assertEquals(Arrays.asList(labels), Arrays.stream(codes).map(AppUtils::translatePendingStatus).toList());
    }
}
