// Stand-in for Firebase Messaging's FirebaseMessagingService: only the members this app calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // The intent is handled on the calling thread; the real service handles intents on a
            // background executor.
            handleIntent(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Dispatches one messaging intent to the matching callback. */
    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
            onNewToken(intent.getStringExtra("token"));
            return;
        }
        String type = intent.getStringExtra("message_type");
        String id = intent.getStringExtra("google.message_id");
        if ("deleted_messages".equals(type)) {
            onDeletedMessages();
        } else if ("send_event".equals(type)) {
            onMessageSent(id);
        } else if ("send_error".equals(type)) {
            onSendError(id, new SendException(intent.getStringExtra("error")));
        } else {
            // Any type not matched above, including an unknown one, is delivered as a message,
            // unlike the real service, which does not deliver unknown types.
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onDeletedMessages() {
    }

    public void onMessageSent(String messageId) {
    }

    public void onSendError(String messageId, SendException error) {
    }

    public void onRegistered(String installationId) {
    }

    public void onUnregistered(String installationId) {
    }
}
