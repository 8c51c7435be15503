package dou.yin.one.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

/**
 * 微信登陆界面。
 */
public class WXEntryActivity extends AbsWXCallbackActivity {
}
