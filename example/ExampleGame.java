// The start: a short game that plays the host's part. It hands the four adapters a real Activity
// under Robolectric, as the aggregator core would, and prints what each job answers.
// Run: mvn -B -q test -Dtest=ExampleGame
import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.quicksdk.BaseCallBack;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.baidu.ExtendAdapter;
import com.quicksdk.apiadapter.baidu.PayAdapter;
import com.quicksdk.apiadapter.baidu.SdkAdapter;
import com.quicksdk.apiadapter.baidu.UserAdapter;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric supplies Android framework classes on the plain JVM, so a real Activity can be built
 * and android.util.Log calls work without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

	/**
	 * The ">> " prefix keeps the game's own lines apart from log output, which also goes to
	 * standard out once ShadowLog.stream is set in play.
	 */
	static void print(String line) {
		System.out.println(">> " + line);
	}

	/** Prints login and switch-account results alike. */
	static class UserPrinter implements SwitchAccountNotifier {
		private final String job;

		UserPrinter(String job) {
			this.job = job;
		}

		public void onSuccess(UserInfo user) {
			print(job + " success: " + user);
		}

		public void onCancel() {
			print(job + " cancelled");
		}

		/**
		 * The trace argument is dropped; only the message is printed.
		 */
		public void onFailed(String message, String trace) {
			print(job + " failed: " + message);
		}
	}

	/** Prints init, logout and exit results alike. */
	static class Printer implements InitNotifier, LogoutNotifier, ExitNotifier {
		private final String job;

		Printer(String job) {
			this.job = job;
		}

		public void onSuccess() {
			print(job + " success");
		}

		public void onFailed(String message, String trace) {
			print(job + " failed: " + message);
		}
	}

	@Test
	public void play() {
		// Sends android.util.Log output, such as the adapters' debug lines, to standard out beside
		// the printed results.
		ShadowLog.stream = System.out;
		// setup() drives the Activity through its create, start and resume steps before get()
		// returns it, so the adapters get an Activity in the state a host would pass.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Every notifier is set before the first adapter call, because the adapters report their
		// results through this shared instance.
		QuickSDK sdk = QuickSDK.getInstance();
		sdk.setInitNotifier(new Printer("init"));
		sdk.setLogoutNotifier(new Printer("logout"));
		sdk.setExitNotifier(new Printer("exit"));
		sdk.setLoginNotifier(new UserPrinter("login"));
		sdk.setSwitchAccountNotifier(new UserPrinter("switch account"));
		sdk.setPayNotifier(new PayNotifier() {
			public void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams) {
				print("pay success: " + sdkOrderId + " " + cpOrderId + " " + extrasParams);
			}

			public void onCancel(String cpOrderId) {
				print("pay cancelled: " + cpOrderId);
			}

			public void onFailed(String cpOrderId, String message, String trace) {
				print("pay failed: cp order '" + cpOrderId + "': " + message);
			}
		});
		BaseCallBack realName = new BaseCallBack() {
			public void onSuccess(JSONObject result) {
				print("real-name query: " + result);
			}

			public void onFailed(String message) {
				print("real-name query failed: " + message);
			}
		};
		SdkAdapter sdkAdapter = SdkAdapter.getInstance();
		UserAdapter user = UserAdapter.getInstance();
		PayAdapter pay = PayAdapter.getInstance();
		ExtendAdapter extend = ExtendAdapter.getInstance();
		print("versions: sub " + sdkAdapter.getSdkSubVersion() + ", channel sdk " + sdkAdapter.getChannelSdkVersion());
		print("pay callback URL: " + pay.getCallbackURL());

		sdkAdapter.init(activity);
		// Function code 120 starts the channel SDK itself; AdapterTest shows that a login made
		// before it fails with code -1 and "sdk not initialised".
		extend.callFunction(activity, 120);
		print("channel init done");

		// No account is chosen yet, so the login window closes and, as AdapterTest expects, the
		// login notifier gets a cancel.
		user.login(activity);
		// These fields stand for the player's pick in the login window; auth state 2 makes the
		// real-name query below report age 18.
		BDGameSDK.chosenUid = "10001";
		BDGameSDK.chosenToken = "token-10001";
		BDGameSDK.chosenAuthState = 2;
		user.login(activity);
		print("getUserInfo: " + user.getUserInfo(activity));
		// Function 105 answers realName with a JSON object holding uid, age, realName, resumeGame
		// and other; for this account, age is 18 and realName is false.
		extend.callFunctionWithParamsCallBack(activity, 105, realName);

		OrderInfo order = new OrderInfo();
		order.setCpOrderID("cp-0001");
		order.setGoodsName("gems");
		order.setCount(2);
		order.setAmount(19.99);
		order.setExtrasParams("extras");
		// Per AdapterTest, the SDK receives product name "2gems" and 1999 cents, because 19.99 is
		// the total and not a unit price. No pay result is set, so the answer is unpaid and
		// onFailed prints code -1.
		pay.pay(activity, "order-0001", "", order, null);
		// A null order fails at once: the pay notifier gets an empty cp order id and a fixed
		// message.
		pay.pay(activity, "order-0002", "", null, null);

		BDGameSDK.chosenUid = "10002";
		BDGameSDK.chosenToken = "token-10002";
		BDGameSDK.chosenAuthState = 1;
		// Signs in 10002 in place of 10001 and answers the switch-account notifier, so the next
		// getUserInfo shows the new UID.
		BDGameSDK.switchAccountAtFloatWindow();
		print("getUserInfo: " + user.getUserInfo(activity));

		// The session listener logs the player out, so getUserInfo prints null and the next
		// real-name query fails because no user is signed in.
		BDGameSDK.invalidateSession();
		print("getUserInfo: " + user.getUserInfo(activity));
		extend.callFunctionWithParamsCallBack(activity, 105, realName);

		// chosenUid is still 10002, so this login succeeds again and gives logout a signed-in user
		// to end; exit then gets a confirmed answer and reports success.
		user.login(activity);
		user.logout(activity);
		sdkAdapter.exit(activity);
	}
}
