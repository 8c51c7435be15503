package dou.yin.one.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

/**
 * WeChat Pay requires this exact class name under the application ID's wxapi package.
 */
public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
