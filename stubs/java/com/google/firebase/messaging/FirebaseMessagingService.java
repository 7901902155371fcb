// Stand-in for the Firebase Cloud Messaging service: real messages arrive only through Google's
// servers, so nothing calls onMessageReceived unless a caller delivers a RemoteMessage itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Not a bound service. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with each delivered message; does nothing unless overridden. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
