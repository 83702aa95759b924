/*
 * Lifecycle hooks for the channel SDK. init registers the floating-window account-switch listener
 * and the session-invalid listener, then reports init success at once. exit delegates to
 * BDGameSDK.gameExit with a GameExitResponse. Each outcome is forwarded to QuickSDK's init or exit
 * notifier when one is registered. printThrowableInfo is a static helper that the other adapters
 * also call to log stack traces.
 */
package com.quicksdk.apiadapter.baidu;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class SdkAdapter implements ISdkAdapter {

	private static String tag = ActivityAdapter.TAG;
	
	/**
	 * Nothing in this class changes it, so isShowExitDialog returns true.
	 */
	private boolean showExitDialog = true;

	private static class AdapterHolder {
		private static final SdkAdapter INSTANCE = new SdkAdapter();
	}

	public static SdkAdapter getInstance() {
		return AdapterHolder.INSTANCE;
	}
	
	@Override
	public void exit(final Activity activity) {
		Log.d(tag, "exit");
		try {
			// The exit outcome arrives through GameExitResponse; only an exception thrown
			// synchronously here reaches exitFailed.
			BDGameSDK.gameExit(activity, new GameExitResponse(this));
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.EXIT);
			exitFailed(e);
		}
	}
	
	public void exitSuccessed() {
		Log.d(tag, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null)
			QuickSDK.getInstance().getExitNotifier().onSuccess();
	}

	public void exitFailed(String content) {
		Log.e(tag, "exit failed :" +content);
		if (QuickSDK.getInstance().getExitNotifier() != null)
			QuickSDK.getInstance().getExitNotifier().onFailed(TextUtils.isEmpty(content)?"":content, "");
	}
	
	public void exitFailed(Throwable th) {
		Log.e(tag, "exit failed");
		printThrowableInfo(th);
		if (QuickSDK.getInstance().getExitNotifier() != null)
			QuickSDK.getInstance().getExitNotifier().onFailed(th.getMessage(), "");
	}

	@Override
	public void init(Activity activity) {
		Log.d(tag, "init");
		try {
			
			// Both listeners keep this activity, which SwitchAccountResponse later uses to show
			// the float view.
			BDGameSDK.setSuspendWindowChangeAccountListener(activity, new SwitchAccountResponse(this,activity)); 
			
			BDGameSDK.setSessionInvalidListener(new SessionInvalidListener(this,activity));
			
			Log.d(tag, "闪屏中初始化,此处仅回调接口");
			// Success is reported without waiting on the channel, because, as the log line says,
			// channel initialization happens at the splash screen.
			initSuccessed();
			
		}  catch (Exception e) {
			ExCollector.reportError(e, ExNode.INIT);
			initFailed(e);
		}
	}
	
	@Override
	public boolean isShowExitDialog() {
		return showExitDialog;
	}
	
	public void initSuccessed() {
		Log.d(tag, "init successed");
		if (QuickSDK.getInstance().getInitNotifier() != null)
			QuickSDK.getInstance().getInitNotifier().onSuccess();
	}

	public void initFailed(String content) {
		Log.e(tag, "init failed:" +content);
		if (QuickSDK.getInstance().getInitNotifier() != null)
			QuickSDK.getInstance().getInitNotifier().onFailed(TextUtils.isEmpty(content)?"":content, "");
	}
	
	public void initFailed(Throwable th) {
		Log.e(tag, "init failed");
		printThrowableInfo(th);		
		if (QuickSDK.getInstance().getInitNotifier() != null)
			QuickSDK.getInstance().getInitNotifier().onFailed(th.getMessage(), "");
	}

	@Override
	public String getSdkSubVersion() {
		return "63";
	}

	@Override
	public String getChannelSdkVersion() {
		return "4.3.1";
	}

	@Override
	public void checkUpdate(Activity activity) {
	}

	/**
	 * Prints the full stack trace into a string so it can be logged as one Log.e entry between
	 * begin and end markers.
	 */
	public static void printThrowableInfo(Throwable e){
		Log.e(tag, "====printThrowableInfo begin====");
		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		e.printStackTrace(printWriter);
		Log.e(tag, writer.toString());
		Log.e(tag, "====printThrowableInfo end====");
	}

}
