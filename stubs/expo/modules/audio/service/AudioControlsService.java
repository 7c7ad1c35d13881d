// Stand-in for expo-audio's AudioControlsService: the media-playback service, with nothing to bind.
package expo.modules.audio.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AudioControlsService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
