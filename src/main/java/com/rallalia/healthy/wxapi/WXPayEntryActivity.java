package com.rallalia.healthy.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

/**
 * 注意：请勿混淆， WXPayEntryActivity必须放在应用包名下的wxapi包中, 且不可更改类名, 必须继承 AbsWXPayCallbackActivity
 */
public class WXPayEntryActivity extends AbsWXPayCallbackActivity {


}
