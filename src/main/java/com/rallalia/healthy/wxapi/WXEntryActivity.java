package com.rallalia.healthy.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

/**
 * 注意：请勿混淆！！
 * 			重要，必须放在应用包名下的wxapi包中, 且不可更改类名,此Activity必须继承 AbsWXCallbackActivity
 */
public class WXEntryActivity extends AbsWXCallbackActivity {

	
}
