/*
 * Turns a game order into a channel payment. pay stores the order and fills a PayOrderInfo with
 * the order serial, product name, price in cents, ratio 1, empty extension info and user id. It
 * then starts BDGameSDK.pay with a PayResponse bound to this adapter. paySuccessed, payFailed and
 * payCanceled forward to QuickSDK's pay notifier when one is registered.
 */
package com.quicksdk.apiadapter.baidu;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.platformsdk.PayOrderInfo;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

/**
 * Shared instance. orderId and orderInfo hold the most recent order (no order info after a pay
 * without one), and every success, failure and cancel notification reports that order.
 */
public class PayAdapter implements IPayAdapter {
	private String tag = ActivityAdapter.TAG;

	private static class AdapterHolder {
		private static final PayAdapter INSTANCE = new PayAdapter();
	}

	public static PayAdapter getInstance() {
		return AdapterHolder.INSTANCE;
	}

	@Override
	public void pay(Activity activity, String orderId, String payParams, OrderInfo oi, GameRoleInfo gri) {
		Log.d(tag, "pay");
		if (oi == null) {
			Log.e(tag, "pay orderInfo is null error, return");
			// Cleared so that payFailed reports an empty CP order id instead of an earlier
			// order's.
			this.orderInfo = null;
			payFailed("没有订单信息");
			return;
		}

		this.orderId = orderId;
		this.orderInfo = oi;

		// The incoming payParams is discarded, so the extension info sent is always empty.
		payParams = "";
		try {
			PayOrderInfo poi = new PayOrderInfo();
		    // Falls back to the CP order id when the framework order id is null or empty.
		    poi.setCooperatorOrderSerial(getOrderId());
		    poi.setProductName(getGoodsDes());
		    // The amount times 100 is truncated to long, and the small offset prevents a drop of
		    // one cent: 0.29*100 is 28.999999999999996 in double, which becomes 29 instead of 28.
		    poi.setTotalPriceCent((long)(oi.getAmount()*100 + 0.000001));
		    poi.setRatio(1);
		    poi.setExtInfo(payParams);
		    // With no logged-in user this throws NullPointerException, which the catch below
		    // reports as a pay failure.
		    String uid = UserAdapter.getInstance().getUserInfo(activity).getUID();
		    // Strips "@quick_" plus the channel type; for example "123@quick_7" with channel_type
		    // "7" becomes "123".
		    uid = uid.replace("@quick_"+AppConfig.getInstance().getConfigValue("channel_type"), "");

			poi.setCpUid(uid);
		    BDGameSDK.pay(activity, poi, null, new PayResponse(this));
		    
		} catch (Exception e) {
			// Any exception while building the order or starting the pay call goes both to
			// ExCollector and to the pay notifier.
			ExCollector.reportError(e, ExNode.PAY);
			payFailed(e);
		}
	}
	

	public String getOrderId() {
		return TextUtils.isEmpty(orderId) ? orderInfo.getCpOrderID() : orderId;
	}

	private String orderId;
	private OrderInfo orderInfo;

	public void paySuccessed() {
		Log.d(tag, "pay success");
		// Reports both the framework order id and the CP order id, plus the order's extras.
		if (QuickSDK.getInstance().getPayNotifier() != null)
			QuickSDK.getInstance().getPayNotifier()
					.onSuccess(orderId, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
	}

	public void payFailed(String content) {
		Log.e(tag, "pay failed: " +content);
		// A null orderInfo gives an empty CP order id, and null or empty content is sent as "".
		if (QuickSDK.getInstance().getPayNotifier() != null)
			QuickSDK.getInstance().getPayNotifier()
					.onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(), TextUtils.isEmpty(content) ? "" : content,"");
	}
	
	public void payFailed(Throwable th) {
		Log.e(tag, "pay failed");
		SdkAdapter.printThrowableInfo(th);
		if (QuickSDK.getInstance().getPayNotifier() != null)
			QuickSDK.getInstance().getPayNotifier()
					.onFailed(orderInfo.getCpOrderID(), th.getMessage(),"");
	}
	public void payCanceled() {
		Log.d(tag, "pay canceled");
		if (QuickSDK.getInstance().getPayNotifier() != null)
			QuickSDK.getInstance().getPayNotifier()
					.onCancel(orderInfo.getCpOrderID());
	}

	
	public String getCallbackURL() {
		StringBuilder sb = new StringBuilder();
		// Appends the channel type and the product code to a fixed base address as two path
		// segments.
		sb.append("http://callback.sdk.example/callback")
				.append("/").append(AppConfig.getInstance().getChannelType())
				.append("/").append(AppConfig.getInstance().getProductCode());
		return sb.toString();
	}

	public String getGoodsDes() {
		// A count of 1 gives the bare goods name; otherwise the count is prefixed, so count 5 with
		// name "Gem" gives "5Gem".
		return (orderInfo.getCount() == 1 ? "" : (orderInfo.getCount())) + orderInfo.getGoodsName();
	}

	@Override
	public void charge(Activity activity, OrderInfo info, GameRoleInfo gameRoleInfo) {
		
	}

	@Override
	public String getPayParams() {
		return null;
	}
}
