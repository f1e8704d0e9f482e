/*
 * Handles Firebase Cloud Messaging events for the mail app. A new push token is handed to
 * PushRepository. An incoming message's data map is turned into a PushInfo, which may show a
 * system notification and then refreshes the matching message list through updateCurrentScreen.
 * updateCurrentScreen plays a sound, forwards an event to the MyFirebaseMessagingServiceKt helper
 * and starts a web update. Injected fields are only usable after onCreate, because the base class
 * injects them there.
 */
package com.brinenia.tocomail.network.push.firebase;

import android.app.NotificationManager;

import com.google.firebase.messaging.RemoteMessage;
import com.brinenia.core.android.data.fields.MsgId;
import com.brinenia.core.android.data.fields.NamesLogins;
import com.brinenia.core.android.debugtools.DebugUtils;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.data.push.DataPushInfo;
import com.brinenia.tocoboxcommon.data.push.NotifPushInfo;
import com.brinenia.tocoboxcommon.data.push.NotificationType;
import com.brinenia.tocoboxcommon.data.push.PushInfo;
import com.brinenia.tocoboxcommon.localstore.MessageListType;
import com.brinenia.tocomail.BrineniaApp;
import com.brinenia.tocomail.data.push.repository.PushRepository;
import com.brinenia.tocomail.db.base.BaseViewModel;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.notification.TocoNotificationManagerImpl;
import com.brinenia.tocomail.utils.MessageReceivePipeline;

import java.util.Map;

import javax.inject.Inject;

public class MyFirebaseMessagingService extends DaggerFirebaseMessagingService  {
	@SuppressWarnings("all")
	@Inject AuthManager authManager;
	@SuppressWarnings("all")
	@Inject SoundManager soundManager;

	@SuppressWarnings("all")
	@Inject MessageReceivePipeline messageReceivePipeline;

	@SuppressWarnings("all")
	@Inject PushRepository pushRepository;

	private MyFirebaseMessagingServiceKt ktHandler;

	/**
	 * Static, so every service instance in the process shares it; it holds the message id of the
	 * last data push that triggered a refresh.
	 */
	private static MsgId sLastMsgId;

	@Override
	public void onCreate() {
		super.onCreate();

		Logger.addCrashlyticsKey("MessageHandler", "Firebase Messaging Service");
		// Built only after super.onCreate, because injection happens there; before that,
		// messageReceivePipeline would still be null.
		ktHandler = new MyFirebaseMessagingServiceKt(this.messageReceivePipeline);
	}

	@Override
	public void onNewToken(String s) {
		super.onNewToken(s);
		Logger.d("FCM pushToken = " + s);
		pushRepository.savePushToken(s);
	}

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		Logger.addCrashlyticsKey("FCM_onMessage", "0. receive");
		super.onMessageReceived(remoteMessage);
		Logger.d("FCM onMessageReceived remoteMessage = " + RemoteMessageExtKt.mapToString(remoteMessage));

		if (remoteMessage != null) {
			Map<String, String> data = remoteMessage.getData();
			// Per-key dumps of the payload and the notification part are written only when push
			// logging is switched on in DebugUtils.
			if (DebugUtils.isLoggingPush()) {
				Logger.d("FCM onMessageReceived data.size() = " + data.size());
				for (String key : data.keySet()) {
					Logger.d("FCM onMessageReceived PUSH_content data: " + key + "->" + data.get(key));
				}

				RemoteMessage.Notification notif = remoteMessage.getNotification();
				Logger.d("FCM onMessageReceived notif = " + notif);
				if (null != notif) {
					Logger.d("FCM onMessageReceived PUSH_content notif: " + notif.getTitle() + "->" + notif.getBody());
				}
			}

			// Without an injected AuthManager or a current auth info, the message is dropped
			// silently, with no notification and no refresh.
			if (this.authManager != null && this.authManager.getAuthInfo() != null && data != null) {
				Logger.d("FCM Received: " + data.toString());
				PushInfo pushInfo = PushInfo.create(data);
				Logger.addCrashlyticsKey("FCM_onMessage", "2. pushInfo created");
				if (null != pushInfo) {
					Logger.addCrashlyticsKey("FCM_Message", "2. " + pushInfo.toShortString());
					// The notification is shown for every parsed push type while the app is not
					// active, and before the duplicate check below, so a repeated data push can
					// still notify.
					if (!BrineniaApp.isTheAppActive()) TocoNotificationManagerImpl.Companion.showNotification(this, null, (NotificationManager) getSystemService(NOTIFICATION_SERVICE), pushInfo);
					if (pushInfo instanceof DataPushInfo) {
						DataPushInfo dataPushInfo = (DataPushInfo) pushInfo;
						// Skips a data push whose message id equals the previous one. The first
						// push always passes, because sLastMsgId starts as null.
						if (!dataPushInfo.getMsgId().equals(sLastMsgId)) {
							sLastMsgId = dataPushInfo.getMsgId();
							Logger.d("FCM without notify");
							Logger.addCrashlyticsKey("FCM_onMessage", "3. PUSH without notify");
							updateCurrentScreen(dataPushInfo.getMessageListType(), dataPushInfo.getFrom());
						}
					} else {
						if (pushInfo instanceof NotifPushInfo) {
							NotifPushInfo notifPushInfo = (NotifPushInfo) pushInfo;
							NotificationType notificationType = notifPushInfo.getNotificationType();
							Logger.addCrashlyticsKey("FCM_notificationType", notifPushInfo.getNotificationTypeString());
							Logger.d("FCM Received: " + notificationType.name() + "!!!");
							Logger.addCrashlyticsKey("FCM_onMessage", "4. " + notificationType.name());
							updateCurrentScreen(pushInfo.getMessageListType());
						} else {
							Logger.d("FCM Received: unknown type!!!");
							Logger.addCrashlyticsKey("FCM_onMessage", "4. unknown quarantine");
							updateCurrentScreen(pushInfo.getMessageListType());
						}
					}
				} else {
					Logger.d("FCM Received: null type!!!");
					Logger.addCrashlyticsKey("FCM_onMessage", "4. null quarantine");
					// When the payload cannot be parsed into a PushInfo, every list type is
					// refreshed, since the affected one is unknown.
					updateCurrentScreen(MessageListType.Any);
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Lets the Kotlin helper release what it holds, after the platform service has torn down.
		this.ktHandler.onDestroy();
	}

	private void updateCurrentScreen(MessageListType messageListType) {
		// Used for pushes that carry no sender, so the event goes out with a null from.
		updateCurrentScreen(messageListType, null);
	}

	/**
	 * The order is: sound, then the event to the Kotlin helper with the sender and list type, then
	 * a web update for that list type.
	 */
	private void updateCurrentScreen(MessageListType messageListType, NamesLogins from){
		Logger.d("updateCurrentScreen(" + "messageListType = " + messageListType.name() + ", " + "from = " + from + ")");
		soundManager.playSoundNewEmail();
		ktHandler.sendEvent(from, messageListType);
		//noinspection ConstantConditions
		BaseViewModel.Companion.startWebUpdate(messageListType);
	}
}
