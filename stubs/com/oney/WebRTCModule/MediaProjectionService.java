// Stand-in for react-native-webrtc's MediaProjectionService: only the members this app calls. The
// service the manifest declares (type mediaProjection); it holds no projection itself.
package com.oney.WebRTCModule;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

public class MediaProjectionService extends Service {
    /** Starts this service in the foreground, which screen capture needs from Android 10 on. */
    public static void launch(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // No start handling follows, so no notification is posted and startForeground is never
            // called.
            context.startForegroundService(new Intent(context, MediaProjectionService.class));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
