/*
 * Receives push-channel callbacks: a shown notification is posted to the default event bus under
 * "recive_notification", which MainActivity turns into a red dot, and opening a notification
 * starts InformationActivity. The title, summary and extras are not used by either callback.
 */
package com.mimedex.yitiantongcheng.ytlogistics.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.mimedex.commonlib.model.Event;
import com.mimedex.yitiantongcheng.ytlogistics.view.ui.InformationActivity;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * Description:消息接收器
 */

public class PushMsgRecicver extends MessageReceiver {
    private final static String TAG = PushMsgRecicver.class.getSimpleName();
    /**
     * 收到通知时发送事件
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // The event carries an empty value; subscribers only check its key.
        EventBus.getDefault().post(new Event("recive_notification", ""));
    }

    /**
     * 处理推送消息
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        //消息打开
        Intent intent = new Intent(context, InformationActivity.class);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
