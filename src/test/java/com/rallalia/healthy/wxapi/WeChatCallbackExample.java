/*
 * Builds the intent that WeChat's side of the Open SDK would start, by sending a response through
 * MMessageActV2 and taking the started intent back from Robolectric, then creates a callback
 * activity with it. run installs a printing handler, then sends a login answer to WXEntryActivity
 * and a cancelled payment to WXPayEntryActivity. It prints each forwarded answer and whether each
 * activity finished. The handler has to be in place before send, because the answer is delivered
 * during create().
 */
package com.rallalia.healthy.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: plays WeChat's part, answering a login and an unpaid payment through the
 * WeChat Open SDK's own channel, and runs both callback activities with what it sends.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackExample {

	/** The intent that WeChat's side produces when it sends the answer to the activity. */
	static Intent fromWeChat(Class<? extends Activity> activity, BaseResp resp) {
		Application app = RuntimeEnvironment.getApplication();
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.targetClassName = activity.getName();
		args.content = "weixin://sendresp";
		args.bundle = new Bundle();
		// toBundle writes the response's fields so the SDK on the receiving side can rebuild an
		// object of the same kind; the cast to PayResp in run relies on that.
		resp.toBundle(args.bundle);
		args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
		MMessageActV2.send(app, args);
		// Robolectric records started activities instead of launching them; this takes the latest
		// one off that queue, so each call returns the intent of its own send.
		return shadowOf(app).getNextStartedActivity();
	}

	/** Starts the activity with WeChat's answer. */
	static <T extends Activity> T send(Class<T> activity, BaseResp resp) {
		return Robolectric.buildActivity(activity, fromWeChat(activity, resp)).create().get();
	}

	@Test
	public void run() {
		AbsWXCallbackActivity.handler = new IWXAPIEventHandler() {
			@Override
			public void onReq(BaseReq req) {
			}

			@Override
			public void onResp(BaseResp resp) {
				if (resp instanceof SendAuth.Resp) {
					SendAuth.Resp login = (SendAuth.Resp) resp;
					System.out.println("login answer received: code=" + login.code + ", state=" + login.state);
				} else {
					// Any answer that is not a login is taken to be a payment, which holds here
					// because run sends only these two.
					System.out.println("pay answer received: errCode=" + resp.errCode + ", prepayId=" + ((PayResp) resp).prepayId);
				}
			}
		};
		SendAuth.Resp login = new SendAuth.Resp();
		login.code = "081code";
		login.state = "login-1";
		System.out.println("WXEntryActivity closed: " + send(WXEntryActivity.class, login).isFinishing());
		PayResp pay = new PayResp();
		pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
		pay.prepayId = "wx-prepay-1";
		System.out.println("WXPayEntryActivity closed: " + send(WXPayEntryActivity.class, pay).isFinishing());
	}
}
