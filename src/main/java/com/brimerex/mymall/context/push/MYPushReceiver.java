/*
 * Handles push service callbacks: a successful bind saves its ids in StorageApi and announces it
 * on the EventBus, and each incoming message becomes a system notification that opens MainActivity
 * with the message's custom_content, followed by an EventBus post. The tag, unbind and arrival
 * callbacks are left empty, and a notification click is only logged.
 */
package com.brimerex.mymall.context.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.android.pushservice.PushMessageReceiver;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.context.MainActivity;
import com.dradera.api.base.BaseEvent;
import com.dradera.api.storage.StorageApi;
import com.dradera.api.utils.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MYPushReceiver extends PushMessageReceiver {

  @Override
  public void onDelTags(Context context, int errorCode, List<String> successTags,
                        List<String> failTags, String requestId) {
  }

  @Override
  public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {
  }

  /**
   * On success, stores the binding ids for later reads, then posts event 9 so subscribers learn that binding
   * finished.
   */
  @Override
  public void onBind(Context context, int errorCode, String appId, String userId, String channelId, String requestId) {
    LogUtils.debug("push bind");
    // A nonzero errorCode means binding failed; nothing is stored or posted, so any ids stored
    // earlier stay as they were.
    if (errorCode != 0) {
      LogUtils.debug("push bind failed, errorCode=" + errorCode);
      return;
    }
    // Stored before the post, so a subscriber that reads these keys on the event finds the new
    // values.
    StorageApi.put("push_app_id", appId);
    StorageApi.put("push_user_id", userId);
    StorageApi.put("push_channel_id", channelId);
    StorageApi.put("request_id", requestId);
    EventBus.getDefault().post(new BaseEvent(9, null));
  }

  @Override
  public void onMessage(Context context, String message, String customContent) {
    try {
      LogUtils.debug("push on message");
      // The message must be a JSON object holding a custom_content object, while title and
      // description may be absent. If parsing fails or custom_content is missing, the call throws
      // and the empty catch below drops it, so neither a notification nor an event appears.
      JSONObject jsonObject = JSON.parseObject(message);
      Intent intent = new Intent();
      intent.setClass(context, MainActivity.class);
      intent.putExtra(KeyConstant.homeParams, jsonObject.getJSONObject("custom_content").toJSONString());
      // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extra is
      // replaced by the latest message's custom_content.
      PendingIntent pendingIntent = PendingIntent.getActivity(context, MYPushReceiver.class.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
      Notification notification = new NotificationCompat.Builder(context).setContentTitle(jsonObject.getString("title")).
              setContentText(jsonObject.getString("description")).setSmallIcon(R.mipmap.ic_launcher).setContentIntent(pendingIntent).setAutoCancel(true).build();
      notification.defaults = Notification.DEFAULT_ALL;
      NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      // The id is the same fixed value on every call, so a new message replaces the notification
      // already shown rather than adding another.
      notificationManager.notify(MYPushReceiver.class.hashCode(), notification);
      // The event carries the extra's key name, not the content itself.
      EventBus.getDefault().post(new BaseEvent(6, KeyConstant.homeParams));
    } catch (Exception e) {

    }
  }

  @Override
  public void onNotificationArrived(Context context, String title, String description, String customContent) {
  }

  @Override
  public void onNotificationClicked(Context context, String title, String description, String customContent) {
    LogUtils.debug("s=" + title + ",s1=" + description + ",s2=" + customContent);
  }

  @Override
  public void onSetTags(Context context, int errorCode, List<String> successTags,
                        List<String> failTags, String requestId) {
  }

  @Override
  public void onUnbind(Context context, int errorCode, String requestId) {
  }
}
