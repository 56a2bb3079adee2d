/*
 * Declares no members of its own; all behavior is inherited from AbsWXPayCallbackActivity.
 */
package com.teltatra.cszy.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

/**
 * Keep this class name and package matching APPLICATION_ID plus ".wxapi"; the WeChat SDK looks for
 * it there.
 */
public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
