/*
 * Stand-in for the app framework's base of WXPayEntryActivity, which no registry serves:
 * a payment's answer takes the same way as any other answer from WeChat.
 */
package io.dcloud.feature.payment.weixin;

public abstract class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}
