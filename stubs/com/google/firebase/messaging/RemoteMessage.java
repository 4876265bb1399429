// Stand-in for a Firebase push message, read from the bundle the push host delivers: "from", the
// notification part under "gcm.notification.*" keys, and every other key as data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private static final String NOTIFICATION_PREFIX = "gcm.notification.";
    private final String from;
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        from = bundle.getString("from");
        String body = null;
        boolean hasNotification = false;
        for (String key : bundle.keySet()) {
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                hasNotification = true;
                if (key.equals(NOTIFICATION_PREFIX + "body")) {
                    body = bundle.getString(key);
                }
            } else if (!key.equals("from")) {
                // Firebase leaves keys starting with "google." and keys such as collapse_key and
                // message_type out of getData, but here every key other than "from" and the
                // gcm.notification.* keys lands in data.
                data.put(key, bundle.getString(key));
            }
        }
        notification = hasNotification ? new Notification(body) : null;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
