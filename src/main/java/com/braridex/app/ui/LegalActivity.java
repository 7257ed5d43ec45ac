/*
 * Shows one of two built-in legal texts, the privacy policy or the user agreement, picked by the
 * boolean intent extra "privacy". onCreate inflates the layout and checks that the four required
 * views exist. It fills in the title and date, strips that header and any leading whitespace from
 * the body, and marks the section headings with spans. Finally it pads the content container so
 * the text column stays narrow on wide screens, deferring that step until the container has a real
 * width.
 */
package com.braridex.app.ui;

import app.callbacks.PaddingLayoutListener;

import app.util.AppUtils;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks.LambdaClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Iterator;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.CharsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class LegalActivity extends AppCompatActivity {
    public static final int ZERO = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent, so the root is attached only later by setContentView.
        View view = getLayoutInflater().inflate(2131427360, null, false);
        // missingId always holds the id of the lookup in progress, so if a lookup returns null the
        // exception below names exactly that view.
        int missingId = 2131230902;
        LinearLayout content = (LinearLayout) AppUtils.findChildViewById(view, missingId);
        TextView tvBody = null;
        TextView tvDate = null;
        TextView tvTitle = null;
        if (content != null) {
            missingId = 2131231001;
            tvBody = (TextView) AppUtils.findChildViewById(view, missingId);
            if (tvBody != null) {
                missingId = 2131231002;
                tvDate = (TextView) AppUtils.findChildViewById(view, missingId);
                if (tvDate != null) {
                    missingId = 2131231003;
                    tvTitle = (TextView) AppUtils.findChildViewById(view, missingId);
                }
            }
        }
        // The lookups are nested, so tvTitle is non-null only when content, tvBody and tvDate were
        // all found; this one check covers all four views.
        if (tvTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        LinearLayout root = (LinearLayout) view;
        setContentView(root);
        AppUtils.setSystemBarsAppearance(root, null, true);
        // Defaults to true, so an intent without the extra opens the privacy policy.
        boolean showPrivacy = getIntent().getBooleanExtra("privacy", true);
        ((ImageButton) findViewById(2131230807)).setOnClickListener(new LambdaClickListener(5, this));
        ((TextView) findViewById(2131231283)).setText(showPrivacy ? "隐私政策" : "用户协议");
        // Each title equals the first line of its text below, and the date equals the second line,
        // which lets removePrefix strip them; if they ever differ, removePrefix returns the text
        // unchanged and the header shows twice.
        tvTitle.setText(showPrivacy ? "球图库 APP 隐私政策" : "球图库用户服务协议");
        tvDate.setText("更新日期：2026年09月12日");
        String text = showPrivacy
                ? "球图库 APP 隐私政策\n更新日期：2026年09月12日\n\n本政策由球图库 APP 运营者示例企业制定，用于说明我们在提供图库浏览、关键词搜索、收藏、订单、微信登录与支付、图片分享和给图定制服务过程中如何处理你的个人信息。请在同意后使用本 APP；如果你不同意，可以退出 APP。\n\n一、我们处理的信息\n\n1. 微信登录信息：仅在你主动点击“微信登录”后，通过微信开放平台获得完成登录所需的授权码，并由服务端换取用户标识，用于关联你的收藏、订单和个人资料。APP 不读取微信密码。\n\n2. 普通订单信息：当你主动下单时，我们处理你填写的游戏账号、登录密钥、取名、图片序号、二级信息和备注，用于履行订单、核对服务内容和处理售后。登录密钥通过 HTTPS 传输，APP 不在本机长期保存该密钥。\n\n3. 给图定制素材与要求：当你主动选择图片并提交定制时，我们处理你选择的1张原图、制作方式、内容颜色、边框颜色和备注，用于审核、制作、成品交付及售后。APP 使用 Android 系统图片选择器，不申请读取全部相册的权限。\n\n4. 订单与交易记录：包括订单号、金额、状态、下单和支付时间、退款状态、完成或传图记录，用于支付确认、订单查询、对账和售后。微信支付密码由微信处理，球图库无法获取。\n\n5. 本机必要信息：APP 在本机保存登录令牌、微信用户标识、邀请码、隐私政策同意状态及未完成的支付回调标记，用于保持登录和恢复业务流程。退出登录后会删除本机登录令牌。\n\n6. 网络与安全信息：服务端可能记录请求 IP、访问时间、接口结果和必要操作日志，用于保障服务安全、故障排查和依法处理争议。我们不申请定位、通讯录、短信、通话、相机、麦克风或读取设备标识等敏感权限。\n\n二、用户上传图片的处理\n\n你主动上传的定制原图仅用于完成对应订单、重新制作和售后。除履行订单、依法配合监管或取得另行授权外，我们不会将素材用于公开展示或广告宣传。图片及制作结果可能存储在腾讯云对象存储等位于中国境内的必要基础设施中，并仅向履行订单所需的授权人员开放。请确保对上传素材具有合法使用权，不得上传违法违规或侵害他人著作权、肖像权等合法权益的内容。\n\n三、第三方服务\n\n1. 微信 OpenSDK（深圳市腾讯计算机系统有限公司）：在你使用微信登录、微信支付、打开球图库小程序或分享图片卡片时调用。打开图片或订单详情时会传递对应图片或订单的标识，以便打开你选择的内容。分享图片卡片时，如有推广码，会附上推广码。微信可能依据其规则处理设备与网络环境、应用信息、微信用户标识及交易所必要的信息。隐私政策：https://weixin.qq.com/cgi-bin/readtemplate?lang=zh_CN&t=weixin_agreement&s=privacy\n\n2. 腾讯云对象存储等基础设施：用于存储和分发图库图片、用户主动上传的定制素材及成品。客户端未集成腾讯云采集类 SDK。\n\n除上述服务外，当前版本未集成广告、统计、定位、推送或读取设备标识的第三方 SDK。第三方服务清单发生变化时，我们会先更新本政策并依法履行告知或同意义务。\n\n四、信息保存与安全\n\n个人信息存储在中华人民共和国境内。我们在实现服务、售后核查、资金对账、争议处理及法律法规要求所必要的最短期限内保存，并采取 HTTPS 加密传输、访问控制、权限隔离和操作日志等措施。网络服务不存在绝对安全，如发生个人信息安全事件，我们将依法采取补救和通知措施。\n\n五、你的权利\n\n你可以依法申请查阅、复制、更正或删除个人信息，也可以撤回同意、退出登录或申请注销账号。你可在“我的—隐私与账号”中查看本政策、退出登录并发起删除/注销申请，或发送邮件至 contact@mail.example。我们将在核验身份后十五个工作日内处理；法律法规要求继续保存的部分，仅用于合规保存。\n\n六、未成年人保护\n\n若你未满14周岁，请在监护人陪同下阅读本政策，并在监护人同意后使用涉及个人信息、支付或上传图片的功能。请勿未经监护人同意上传未成年人的敏感图片或其他不适宜内容。\n\n七、政策更新与联系\n\n当信息处理目的、方式或范围发生重大变化时，我们会通过 APP 页面或重新弹窗等适当方式提示，并依法取得同意。运营者：示例企业；联系邮箱：contact@mail.example；服务名称：球图库；APP备案号：ICP备0000000000号；备案查询：https://beian.miit.gov.cn/"
                : "球图库用户服务协议\n更新日期：2026年09月12日\n\n本协议由你与球图库 APP 运营者示例企业共同订立。你在首次启动时点击“同意并继续”，或继续使用具体服务，即表示已阅读并同意本协议与《球图库 APP 隐私政策》。\n\n一、服务内容\n\n球图库提供图片浏览、编号/名称搜索、收藏、图库服务下单、订单查询、给图定制、成品查看以及微信登录、支付和分享能力。服务价格、内容和处理状态以提交订单时页面展示及统一后台记录为准。\n\n二、账号与资料\n\n你应通过本人合法使用的微信账号登录，并保证订单中填写的游戏账号、登录密钥和其他资料真实、准确、合法有效。请妥善保管账号信息；因你主动泄露、填写错误或无权使用他人资料产生的风险由你承担。我们仅在履行订单必要范围内处理这些资料。\n\n三、支付、履约与售后\n\n支付由微信支付完成，支付结果以微信支付服务端通知和球图库统一后台记录为准。普通图库订单和给图定制订单的金额、处理进度、补差价、退款及交付结果均可在“我的订单”查看。因网络延迟导致页面与支付结果短暂不一致时，请勿重复支付，并通过联系邮箱咨询。\n\n四、给图定制规则\n\n每笔定制订单仅支持上传1张图片。单色/灰白和上色的实际价格以订单确认页为准。真人素材受清晰度、光线、角度等因素影响，制作效果可能与主观预期存在差异；部分图片可能不适合制作，商家可要求更换素材或调整方案。用户应保证上传素材拥有合法使用权，不得上传违法违规、色情暴力或侵犯第三方著作权、肖像权等权益的内容。\n\n本定制服务由球图库提供，与《球球大作战》官方不存在隶属、授权或合作关系。游戏内审核时间、规则和结果由游戏运营方决定，球图库不承诺一定通过审核。订单处理、合理修改及退款规则以订单页面当时展示的说明为准。\n\n五、使用规范\n\n你不得利用本 APP 从事违法违规、损害国家利益或侵犯第三方合法权益的活动；不得恶意请求接口、刷单、作弊、篡改客户端、逆向攻击服务端或干扰正常服务；不得未经授权收集、泄露或交易他人个人信息。违反上述规范时，我们有权暂停相关功能、取消异常订单并依法追究责任。\n\n六、知识产权\n\n球图库 APP 的软件代码、页面设计、商标及依法享有权利的内容受法律保护。图库中第三方作品的权利归相应权利人所有。未经许可，不得批量抓取、复制、出租、出售或用于本协议范围外的商业用途。\n\n七、服务变更与责任\n\n我们会尽力保障服务持续可用，但可能因系统维护、网络故障、第三方平台规则变化或不可抗力暂停部分服务。我们将依法处理已支付且未履行的订单。任何免责或责任限制仅在法律允许的范围内适用，不影响消费者依法享有的权利。\n\n八、协议更新、法律适用与联系\n\n协议更新会通过 APP 页面或弹窗提示。重大变化需要重新同意时，未同意前不会继续处理非必要个人信息。本协议适用中华人民共和国法律；争议应先友好协商，协商不成的，依法向有管辖权的人民法院提起诉讼。\n\n联系邮箱：contact@mail.example\n运营者：示例企业\nAPP备案号：ICP备0000000000号";
        // The title and date are shown in their own views, so they are cut from the body text
        String bodyText = StringsKt.removePrefix(text, tvTitle.getText() + "\n" + tvDate.getText());
        // Hand-written trimStart. After the prefix is cut, the body begins with "\n\n", so index
        // stops at 2 and the body starts at the first text line; an all-whitespace body becomes
        // "".
        int length = bodyText.length();
        int index = 0;
        CharSequence charSequence;
        while (true) {
            if (index >= length) {
                charSequence = "";
                break;
            } else {
                if (!CharsKt.isWhitespace(bodyText.charAt(index))) {
                    charSequence = bodyText.subSequence(index, bodyText.length());
                    break;
                }
                index++;
            }
        }
        String trimmed = charSequence.toString();
        SpannableString spannableString = new SpannableString(trimmed);
        // Section headings such as "一、..." are shown bold and slightly larger
        Pattern pattern = Pattern.compile("^[一二三四五六七八九十]+、[^\\n]+$", 8);
        Regex regex = new Regex(pattern);
        if (trimmed.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + trimmed.length());
        }
        // generateSequence calls this seed lazily, then calls MatchResult::next on each match
        // until it returns null. The loop therefore visits every non-overlapping heading in order,
        // and visits none when the body has no headings.
        Function0<MatchResult> firstMatch = () -> regex.find(trimmed, 0);
        Sequence<MatchResult> matchSequence = SequencesKt.generateSequence(firstMatch, MatchResult::next);
        Iterator<MatchResult> matchIterator = matchSequence.iterator();
        while (matchIterator.hasNext()) {
            MatchResult matchResult = matchIterator.next();
            int start = matchResult.getRange().getFirst();
            // getRange().getLast() is inclusive while setSpan's end is exclusive, hence last + 1;
            // a nine-character heading at range 0..8 gets spans over 0 to 9.
            int last = matchResult.getRange().getLast();
            // StyleSpan(1) is Typeface.BOLD, and 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so neither span
            // grows over text inserted at its edges.
            spannableString.setSpan(new StyleSpan(1), start, last + 1, 33);
            spannableString.setSpan(new RelativeSizeSpan(1.15f), start, last + 1, 33);
        }
        tvBody.setText(spannableString);
        // Before the first layout, or while a new layout is pending, getWidth would report 0 or a
        // stale width, so the width is read only after a layout-change callback.
        if (!content.isLaidOut() || content.isLayoutRequested()) {
            content.addOnLayoutChangeListener(new PaddingLayoutListener(2, this));
        } else {
            // Keep the content at most 640dp wide by centering it with horizontal padding
            int maxWidth = MathKt.roundToInt(getResources().getDisplayMetrics().density * 640.0f);
            // With density 2, maxWidth is 1280 px; a 2000 px container gets (2000 − 1280) / 2 =
            // 360 px on each side, while a 1000 px container gives −140, so the existing left
            // padding is kept. The left value is reused on the right, so both sides are equal.
            int horizontalPadding = Math.max(content.getPaddingLeft(), (content.getWidth() - maxWidth) / 2);
            content.setPadding(horizontalPadding, content.getPaddingTop(), horizontalPadding, content.getPaddingBottom());
        }
    }
}
