// Stand-in (stubs/) for the channel's game SDK, a sign-in and billing service with windows of its
// own that is not rebuilt here. The player's choices at its windows are the public fields below,
// set by the example or a test; there is no billing, so a pay answers unpaid unless a test's own
// call sets the next result.
package com.baidu.gamesdk;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.platformsdk.PayOrderInfo;

public class BDGameSDK {
	/** The account that the player chooses at the login or float window; null closes the window. */
	public static String chosenUid;
	public static String chosenToken;
	/** The chosen account's real-name state: 0 not registered, 1 registered minor, 2 registered adult. */
	public static int chosenAuthState;

	/** The listeners that the game registered, kept for what the float window does. */
	public static IResponse<Void> changeAccountListener;
	public static IResponse<Void> sessionInvalidListener;
	/** The last order handed to pay. */
	public static PayOrderInfo lastOrder;
	public static boolean floatViewShown;

	private static final int UNPAID = -1;
	private static final String UNPAID_DESC = "unpaid: no billing here";

	private static boolean initialised;
	private static String loginUid;
	private static String loginToken;
	private static int loginAuthState;
	private static int nextPayCode = UNPAID;
	private static String nextPayDesc = UNPAID_DESC;

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
		initialised = setting.getAppID() > 0 && !TextUtils.isEmpty(setting.getAppKey());
		if (initialised)
			response.onResponse(0, "init success", null);
		else
			response.onResponse(-1, "app id or app key missing", null);
	}

	public static void login(Activity activity, IResponse<Void> response) {
		if (!initialised) {
			response.onResponse(-1, "sdk not initialised", null);
		} else if (TextUtils.isEmpty(chosenUid)) {
			response.onResponse(-20, "login window closed", null);
		} else {
			signInChosenAccount();
			response.onResponse(0, "login success", null);
		}
	}

	private static void signInChosenAccount() {
		loginUid = chosenUid;
		loginToken = chosenToken;
		loginAuthState = chosenAuthState;
	}

	public static String getLoginUid() {
		return loginUid;
	}

	public static String getLoginAccessToken() {
		return loginToken;
	}

	public static void logout() {
		loginUid = null;
		loginToken = null;
		loginAuthState = 0;
	}

	public static void queryLoginUserAuthenticateState(Activity activity, IResponse<Integer> response) {
		response.onResponse(0, "query success", loginAuthState);
	}

	public static void pay(Activity activity, PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
		lastOrder = order;
		int code = nextPayCode;
		String desc = nextPayDesc;
		nextPayCode = UNPAID;
		nextPayDesc = UNPAID_DESC;
		response.onResponse(code, desc, order);
	}

	/** A test's own call: the answer to the next pay only. */
	public static void setNextPayResult(int code, String desc) {
		nextPayCode = code;
		nextPayDesc = desc;
	}

	public static void gameExit(Activity activity, IResponse<Void> response) {
		response.onResponse(0, "exit confirmed", null);
	}

	public static void showFloatView(Activity activity) {
		floatViewShown = true;
	}

	public static void closeFloatView(Activity activity) {
		floatViewShown = false;
	}

	public static void getAnnouncementInfo(Activity activity) {
	}

	public static void setSuspendWindowChangeAccountListener(Activity activity, IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	/** The float window's switch: the chosen account is signed in in place of the current one. */
	public static void switchAccountAtFloatWindow() {
		signInChosenAccount();
		changeAccountListener.onResponse(0, "account changed", null);
	}

	/** The SDK finds that the session is no longer valid. */
	public static void invalidateSession() {
		sessionInvalidListener.onResponse(0, "session invalid", null);
	}

	/** A test's own call: the SDK as at a fresh start. */
	public static void reset() {
		chosenUid = null;
		chosenToken = null;
		chosenAuthState = 0;
		changeAccountListener = null;
		sessionInvalidListener = null;
		lastOrder = null;
		floatViewShown = false;
		initialised = false;
		logout();
		setNextPayResult(UNPAID, UNPAID_DESC);
	}
}
