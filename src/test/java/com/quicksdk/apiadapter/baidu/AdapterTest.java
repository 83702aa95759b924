/*
 * Drives the channel adapters the way the aggregator core would, against BDGameSDK's static
 * fields, and checks each job by the strings appended to events in the form job:outcome:details.
 * setUp resets BDGameSDK, nulls cached fields in the adapter singletons and installs fresh
 * recording notifiers, so no test sees a user, order or callback left by another. Most tests go
 * through logIn, which runs init, channel init and login and then empties events, so only the step
 * under test is asserted. assertEvents compares the whole list in order, so an extra or missing
 * notification fails a test just as a wrong one does.
 */
package com.quicksdk.apiadapter.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.platformsdk.PayOrderInfo;
import com.quicksdk.BaseCallBack;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each job through the four adapters as the core calls them, with the channel SDK's stand-in.
 * Every notifier and callback writes what it was told into events.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
	/**
	 * JUnit builds a new test instance for each test method, so this list starts empty each time,
	 * while the adapter and QuickSDK singletons persist and must be reset in setUp.
	 */
	private final List<String> events = new ArrayList<>();
	/**
	 * Both outcomes carry the "realName:" prefix, which realNameQueryAnswersWithTheUsersAgeBucket
	 * strips before parsing the rest as JSON.
	 */
	private final BaseCallBack realName = new BaseCallBack() {
		@Override
		public void onSuccess(JSONObject result) {
			events.add("realName:" + result);
		}

		@Override
		public void onFailed(String message) {
			events.add("realName:failed:" + message);
		}
	};
	private Activity activity;

	private class Recorder implements InitNotifier, LogoutNotifier, ExitNotifier, SwitchAccountNotifier {
		private final String job;

		Recorder(String job) {
			this.job = job;
		}

		@Override
		public void onSuccess() {
			events.add(job + ":success");
		}

		@Override
		public void onSuccess(UserInfo user) {
			// For example, UID 10001 with token t records "login:success:10001:10001:t"; the tests
			// expect the user name to repeat the UID.
			events.add(job + ":success:" + user.getUID() + ":" + user.getUserName() + ":" + user.getToken());
		}

		@Override
		public void onCancel() {
			events.add(job + ":cancel");
		}

		@Override
		public void onFailed(String message, String trace) {
			// The trace is not recorded, so assertions match only the message.
			events.add(job + ":failed:" + message);
		}
	}

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// BDGameSDK keeps everything in static fields that outlive a single test, so they are
		// reset before each one.
		BDGameSDK.reset();
		// The fields are private, hence the reflection; with userInfo nulled, getUserInfo answers
		// null until a login.
		clear(UserAdapter.getInstance(), "userInfo");
		clear(PayAdapter.getInstance(), "orderId", "orderInfo");
		// These two fields are reachable from this package, so they are nulled directly; a
		// callback kept from an earlier test would otherwise answer a later query, as the
		// null-callback case below shows.
		ExtendAdapter.getInstance().activity = null;
		ExtendAdapter.getInstance().callback = null;
		// Fresh notifiers bind to this instance's events list; the QuickSDK singleton would
		// otherwise still hold recorders writing into a previous test's list.
		QuickSDK sdk = QuickSDK.getInstance();
		sdk.setInitNotifier(new Recorder("init"));
		sdk.setLoginNotifier(new Recorder("login"));
		sdk.setLogoutNotifier(new Recorder("logout"));
		sdk.setSwitchAccountNotifier(new Recorder("switch"));
		sdk.setExitNotifier(new Recorder("exit"));
		sdk.setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams) {
				events.add("pay:success:" + sdkOrderId + ":" + cpOrderId + ":" + extrasParams);
			}

			@Override
			public void onCancel(String cpOrderId) {
				events.add("pay:cancel:" + cpOrderId);
			}

			@Override
			public void onFailed(String cpOrderId, String message, String trace) {
				events.add("pay:failed:" + cpOrderId + ":" + message);
			}
		});
	}

	private static void clear(Object adapter, String... fields) throws Exception {
		for (String name : fields) {
			// getDeclaredField finds only fields declared on the adapter's own class and throws
			// NoSuchFieldException for a renamed field, which fails setUp rather than skipping the
			// reset.
			Field field = adapter.getClass().getDeclaredField(name);
			field.setAccessible(true);
			field.set(adapter, null);
		}
	}

	/** Init, channel init and login of the account that the player chooses. */
	private void logIn(String uid, int authState) {
		// Channel init (function 120) must come before login; otherwise login fails with "sdk not
		// initialised".
		SdkAdapter.getInstance().init(activity);
		ExtendAdapter.getInstance().callFunction(activity, 120);
		BDGameSDK.chosenUid = uid;
		BDGameSDK.chosenToken = "token-" + uid;
		BDGameSDK.chosenAuthState = authState;
		UserAdapter.getInstance().login(activity);
		// Clearing here drops the init and login events, so callers assert only what follows.
		events.clear();
	}

	private static OrderInfo order(String cpOrderId, int count, double amount) {
		OrderInfo order = new OrderInfo();
		order.setCpOrderID(cpOrderId);
		order.setGoodsName("gems");
		order.setCount(count);
		order.setAmount(amount);
		order.setExtrasParams("extras");
		return order;
	}

	/**
	 * Called with no arguments, it asserts that nothing was recorded.
	 */
	private void assertEvents(String... expected) {
		assertEquals(Arrays.asList(expected), events);
	}

	@Test
	public void initSucceedsAndRegistersBothListeners() {
		SdkAdapter.getInstance().init(activity);

		assertEvents("init:success");
		// The switch-account and session tests later fire these two listeners, so both must be
		// registered by init.
		assertNotNull(BDGameSDK.changeAccountListener);
		assertNotNull(BDGameSDK.sessionInvalidListener);
	}

	@Test
	public void channelInitWithShippedSettingsLetsLoginWork() {
		ExtendAdapter extend = ExtendAdapter.getInstance();
		// An empty string comes back, and the login succeeding right after shows that the channel
		// init accepted the settings the adapter supplied.
		assertEquals("", extend.callFunction(activity, 120));
		BDGameSDK.chosenUid = "10001";
		BDGameSDK.chosenToken = "t";
		UserAdapter.getInstance().login(activity);

		assertEvents("login:success:10001:10001:t");
		// Of the codes probed, only 105 and 120 are supported.
		assertTrue(extend.isFunctionSupported(105));
		assertTrue(extend.isFunctionSupported(120));
		assertFalse(extend.isFunctionSupported(104));
		assertFalse(extend.isFunctionSupported(121));
	}

	@Test
	public void loginHandsTheChosenAccountToTheLoginNotifier() {
		SdkAdapter.getInstance().init(activity);
		ExtendAdapter.getInstance().callFunction(activity, 120);
		events.clear();
		BDGameSDK.chosenUid = "10001";
		BDGameSDK.chosenToken = "token-10001";
		UserAdapter.getInstance().login(activity);

		assertEvents("login:success:10001:10001:token-10001");
		UserInfo user = UserAdapter.getInstance().getUserInfo(activity);
		assertEquals("10001", user.getUID());
		assertEquals("token-10001", user.getToken());
		assertTrue(BDGameSDK.floatViewShown);
	}

	@Test
	public void loginCancelledOrFailedReachesTheLoginNotifier() {
		UserAdapter.getInstance().login(activity);
		ExtendAdapter.getInstance().callFunction(activity, 120);
		UserAdapter.getInstance().login(activity);

		// Before function 120, login gets code -1; after it, with no account chosen, BDGameSDK
		// answers -20 for a closed window, which the adapter reports as a cancel.
		assertEvents("login:failed:-1:sdk not initialised", "login:cancel");
		assertNull(UserAdapter.getInstance().getUserInfo(activity));
	}

	@Test
	public void logoutClearsTheUser() {
		logIn("10001", 2);
		UserAdapter.getInstance().logout(activity);

		assertEvents("logout:success");
		assertNull(UserAdapter.getInstance().getUserInfo(activity));
		assertNull(BDGameSDK.getLoginUid());
		assertFalse(BDGameSDK.floatViewShown);
	}

	@Test
	public void switchAccountFromTheFloatWindowReplacesTheUser() {
		logIn("10001", 2);
		BDGameSDK.chosenUid = "10002";
		BDGameSDK.chosenToken = "token-10002";
		// BDGameSDK signs in the chosen account and fires the listener registered at init, which
		// reports to the switch notifier rather than the login notifier.
		BDGameSDK.switchAccountAtFloatWindow();

		assertEvents("switch:success:10002:10002:token-10002");
		assertEquals("10002", UserAdapter.getInstance().getUserInfo(activity).getUID());
	}

	@Test
	public void sessionExpiryLogsThePlayerOut() {
		logIn("10001", 2);
		BDGameSDK.invalidateSession();

		assertEvents("logout:success");
		assertNull(UserAdapter.getInstance().getUserInfo(activity));
	}

	@Test
	public void payHandsTheOrderToTheSdkAndReportsItUnpaid() {
		// The UID "123@quick_24" reaches the SDK as cp UID "123", only the part before "@". Count
		// 2 prefixes the goods name as "2gems", and the amount 19.99 is the total, giving 1999
		// cents rather than 3998.
		logIn("123@quick_24", 2);
		PayAdapter.getInstance().pay(activity, "order-1", "params", order("cp-1", 2, 19.99), null);

		PayOrderInfo sent = BDGameSDK.lastOrder;
		assertEquals(1999, sent.getTotalPriceCent());
		assertEquals("2gems", sent.getProductName());
		assertEquals("order-1", sent.getCooperatorOrderSerial());
		assertEquals("123", sent.getCpUid());
		assertEquals("", sent.getExtInfo());
		// No pay result was set, so BDGameSDK answers -1 and the failure message is "code:desc".
		assertEvents("pay:failed:cp-1:-1:unpaid: no billing here");

		// With an empty order id, the cp order id "cp-2" becomes the cooperator serial; count 1
		// leaves the goods name without a prefix, and 6 gives 600 cents.
		PayAdapter.getInstance().pay(activity, "", "", order("cp-2", 1, 6), null);
		assertEquals("gems", BDGameSDK.lastOrder.getProductName());
		assertEquals("cp-2", BDGameSDK.lastOrder.getCooperatorOrderSerial());
		assertEquals(600, BDGameSDK.lastOrder.getTotalPriceCent());
	}

	@Test
	public void payAnswersReachTheirNotifierCalls() {
		logIn("10001", 2);
		PayAdapter pay = PayAdapter.getInstance();
		// A set result applies to the next pay only, so each pay here sets its own.
		BDGameSDK.setNextPayResult(0, "paid");
		pay.pay(activity, "order-1", "", order("cp-1", 1, 6), null);
		BDGameSDK.setNextPayResult(-30, "closed");
		pay.pay(activity, "order-2", "", order("cp-2", 1, 6), null);
		BDGameSDK.setNextPayResult(-5, "declined");
		pay.pay(activity, "order-3", "", order("cp-3", 1, 6), null);

		// Code 0 gives success with the order id, cp order id and extras; -30 gives a cancel; any
		// other code, here -5, gives a failure of the form "code:desc".
		assertEvents("pay:success:order-1:cp-1:extras", "pay:cancel:cp-2", "pay:failed:cp-3:-5:declined");
	}

	@Test
	public void payWithoutUserOrOrderIsReportedAsFailure() {
		// No user is logged in, so the failure comes before the SDK is reached and lastOrder stays
		// null; the message is not fixed, so only its prefix is checked.
		PayAdapter.getInstance().pay(activity, "order-2", "", order("cp-2", 1, 6), null);
		assertEquals(1, events.size());
		assertTrue(events.get(0).startsWith("pay:failed:cp-2:"));
		assertNull(BDGameSDK.lastOrder);

		events.clear();
		PayAdapter.getInstance().pay(activity, "order-1", "", null, null);
		// With no order, the cp order id is reported as an empty string, giving the double colon.
		assertEvents("pay:failed::没有订单信息");
	}

	@Test
	public void callbackUrlNamesChannelTypeAndProductCode() {
		// The whole URL is pinned, so a change to its host, channel type or product code fails
		// here.
		assertEquals("http://callback.sdk.example/callback/24/demo-game", PayAdapter.getInstance().getCallbackURL());
	}

	@Test
	public void realNameQueryAnswersWithTheUsersAgeBucket() throws Exception {
		logIn("10001", 2);
		ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 105, realName);

		assertEquals(1, events.size());
		JSONObject result = new JSONObject(events.get(0).substring("realName:".length()));
		assertEquals("10001", result.getString("uid"));
		// Auth state 2 gives age 18 with realName false, and the same values are stored on the
		// user as the strings "18" and "false".
		assertEquals(18, result.getInt("age"));
		assertFalse(result.getBoolean("realName"));
		assertTrue(result.getBoolean("resumeGame"));
		assertEquals("", result.getString("other"));
		UserInfo user = UserAdapter.getInstance().getUserInfo(activity);
		assertEquals("18", user.getAge());
		assertEquals("false", user.getRealName());

		// Each pair is auth state then expected age: 1 gives 0 and 0 gives -1. Logging out first
		// lets logIn sign the account in again with the new state.
		int[][] stateToAge = { { 1, 0 }, { 0, -1 } };
		for (int[] pair : stateToAge) {
			UserAdapter.getInstance().logout(activity);
			logIn("10001", pair[0]);
			ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 105, realName);
			assertEquals(String.valueOf(pair[1]), UserAdapter.getInstance().getUserInfo(activity).getAge());
		}
	}

	@Test
	public void realNameQueryWithoutUserOrSupportGivesNoResult() {
		ExtendAdapter extend = ExtendAdapter.getInstance();
		extend.callFunctionWithParamsCallBack(activity, 105, realName);
		assertEvents("realName:failed:用户未登录");

		events.clear();
		// An unsupported code and a null activity each end without calling the callback, so
		// nothing is recorded.
		extend.callFunctionWithParamsCallBack(activity, 104, realName);
		extend.callFunctionWithParamsCallBack(null, 105, realName);
		assertEvents();

		// A null callback still records the failure, so the answer goes through the callback kept
		// from the first query in this test.
		extend.callFunctionWithParamsCallBack(activity, 105, null);
		assertEvents("realName:failed:用户未登录");
	}

	@Test
	public void exitSucceedsWhenThePlayerConfirms() {
		SdkAdapter.getInstance().exit(activity);

		assertEvents("exit:success");
	}

	@Test
	public void failureCodesOfChannelInitAndExitReachTheirNotifiers() {
		// The responses are built directly, because a failing channel init or a refused exit
		// cannot be reached through the calls above. The init failure reaches the init notifier as
		// "-1:app id or app key missing".
		new InitResponse(ExtendAdapter.getInstance(), activity).onResponse(-1, "app id or app key missing", null);
		new GameExitResponse(SdkAdapter.getInstance()).onResponse(-3, "exit refused", null);

		assertEvents("init:failed:-1:app id or app key missing", "exit:failed:-3:exit refused");
	}
}
