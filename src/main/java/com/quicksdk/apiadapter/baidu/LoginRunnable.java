package com.quicksdk.apiadapter.baidu;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;

/**
 * Posted by UserAdapter.login to the UI thread. It requests the game announcement, then opens the
 * login window, and its LoginResponse reports back to the same UserAdapter.
 */
class LoginRunnable implements Runnable {
    private final Activity activity;
    final UserAdapter adapter;

    LoginRunnable(UserAdapter adapter,Activity ac) {
        this.adapter = adapter;
    	activity = ac;
    }

    @Override
    public void run() {
        // 调用该接口获取游戏公告
		BDGameSDK.getAnnouncementInfo(activity);
        // 显示登录窗口
      BDGameSDK.login(activity , new LoginResponse(this,activity));
    }
}
