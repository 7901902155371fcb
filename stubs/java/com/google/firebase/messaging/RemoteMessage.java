// Stand-in for a Firebase Cloud Messaging message: holds the data payload and the sent time; a
// caller builds one with the public constructor to deliver it to a FirebaseMessagingService.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;
    private final long sentTime;

    /** data is copied; null gives an empty payload. sentTime is in milliseconds since the epoch. */
    public RemoteMessage(Map<String, String> data, long sentTime) {
        this.data = data == null
                ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(data));
        this.sentTime = sentTime;
    }

    /** The data payload, read-only. */
    public Map<String, String> getData() {
        return data;
    }

    /** When the message was sent, in milliseconds since the epoch. */
    public long getSentTime() {
        return sentTime;
    }
}
