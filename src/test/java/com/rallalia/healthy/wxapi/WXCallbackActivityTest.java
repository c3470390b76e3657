/*
 * Drives WXEntryActivity and WXPayEntryActivity with intents built as WeChat would send them, and
 * records what reaches the static handler of their shared base class. The base class's onCreate
 * passes the intent to the SDK and then finishes, so each test checks both the forwarded answer
 * and that the activity closed.
 */
package com.rallalia.healthy.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXCallbackActivityTest {

	/**
	 * Filled by the handler installed before each test; JUnit makes a new instance for each test,
	 * so the list starts empty every time.
	 */
	private final List<BaseResp> received = new ArrayList<>();

	@Before
	public void waitForAnswer() {
		// The handler is static and shared by every callback activity, so it is replaced before
		// each test and must be set before any activity is created, because delivery happens
		// inside create().
		AbsWXCallbackActivity.handler = new IWXAPIEventHandler() {
			@Override
			public void onReq(BaseReq req) {
			}

			@Override
			public void onResp(BaseResp resp) {
				received.add(resp);
			}
		};
	}

	@Test
	public void loginAnswerReachesTheWaitingRequestAndTheActivityCloses() {
		SendAuth.Resp login = new SendAuth.Resp();
		login.code = "code-1";
		login.state = "state-1";
		assertTrue(WeChatCallbackExample.send(WXEntryActivity.class, login).isFinishing());
		// A count of exactly 1 also catches an answer delivered twice.
		assertEquals(1, received.size());
		SendAuth.Resp got = (SendAuth.Resp) received.get(0);
		assertEquals("code-1", got.code);
		assertEquals("state-1", got.state);
	}

	@Test
	public void intentWithoutWeChatsChecksumReachesNobody() {
		Intent forged = WeChatCallbackExample.fromWeChat(WXEntryActivity.class, new SendAuth.Resp());
		// Without the checksum extra the SDK drops the intent: the activity still finishes, but
		// received stays empty.
		forged.removeExtra(ConstantsAPI.CHECK_SUM);
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, forged).create().get().isFinishing());
		assertTrue(received.isEmpty());
	}

	@Test
	public void paidAnswerReachesTheWaitingRequest() {
		PayResp pay = new PayResp();
		pay.errCode = BaseResp.ErrCode.ERR_OK;
		pay.prepayId = "prepay-1";
		assertTrue(WeChatCallbackExample.send(WXPayEntryActivity.class, pay).isFinishing());
		assertEquals(1, received.size());
		PayResp got = (PayResp) received.get(0);
		assertEquals(BaseResp.ErrCode.ERR_OK, got.errCode);
		assertEquals("prepay-1", got.prepayId);
	}
}
