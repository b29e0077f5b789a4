// Stand-in for com.google.firebase:firebase-messaging (not served here): the service Firebase
// Cloud Messaging calls with new registration tokens. No push backend exists here, so only a
// direct call (a test) hands it a token.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
