// Stand-in for Firebase Cloud Messaging: the real token comes only from Google's servers; this one
// is a random id made once per process and answered at once as a completed task.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    /** The one instance of the process. */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** A completed task holding this process's token; the same token on every call. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
