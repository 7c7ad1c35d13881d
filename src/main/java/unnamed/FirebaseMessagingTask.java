/*
 * Runs one of two jobs on a FirebaseMessaging instance, chosen by mode. Mode 0 syncs the token if
 * auto-init is enabled. Any other mode prepares the context, initializes messaging with the
 * instance's rpc and proxy-retention setting, then clears proxy notification data when retention
 * is on.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTask
  implements Runnable
{
  public final int mode;
  public final FirebaseMessaging messaging;

  public FirebaseMessagingTask(FirebaseMessaging instance, int mode) {
    this.mode = mode;
    this.messaging = instance;
  }

  @Override
  public final void run()
  {
    int i = this.mode;
    FirebaseMessaging messaging = this.messaging;
    switch (i) {
      case 0:
        if (messaging.autoInit.isEnabled()) {
          messaging.syncToken();
        }
        return;
      default:
      {
        Context context = messaging.context;
        ContextPreparer.prepare(context);
        MessagingInitializer.initialize(context, messaging.rpc, messaging.isProxyRetentionEnabled());
        if (messaging.isProxyRetentionEnabled()) {
          messaging.clearProxyNotificationData();
        }
        return;
      }
    }
  }
}
