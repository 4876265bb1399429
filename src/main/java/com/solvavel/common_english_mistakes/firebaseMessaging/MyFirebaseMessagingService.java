/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications through
 * NotificationUtils. A data payload is also logged to the Realtime Database as one entry per
 * message under "common_mistakes_push", grouped by the message's "created_at" value. A message
 * carrying both a data and a notification payload goes through both branches, and each branch
 * calls sendNotification.
 */
package com.solvavel.common_english_mistakes.firebaseMessaging;

import android.util.Log;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    private DatabaseReference mDatabase;
    private String key;
    private String title;
    private String open_url;
    private String banner_image_url;
    private String message;
    private String icon_url;
    private String banner_image_upload;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        // The root reference is fetched on each message and kept in a field because
        // addUserToDatabase writes through it.
        mDatabase = FirebaseDatabase.getInstance().getReference();

        NotificationUtils objNotificationUtils = new NotificationUtils(MyFirebaseMessagingService.this);

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.

        if (remoteMessage.getData().size() > 0) {

            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            title = remoteMessage.getData().get("title");
            // Only the "created_at" value picks the database path; the whole data map goes to the
            // notification unchanged.
            addUserToDatabase(remoteMessage.getData().get("created_at"));

            objNotificationUtils.sendNotification(remoteMessage.getData());

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {

            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            objNotificationUtils.sendNotification(remoteMessage.getNotification().getBody());

        }

    }

    private void addUserToDatabase(String created_date) {
        // push().getKey() only generates a unique key on the client; nothing is written until
        // updateChildren below.
        key= mDatabase.child("common_mistakes_push").child(created_date).push().getKey();

        Map<String, Object> postValues = new HashMap<String, Object>();
        // The map key is a full path from the root, so updateChildren sets just this one leaf to 1
        // and leaves sibling entries in place.
        postValues.put("/common_mistakes_push/"+created_date+"/" + key, 1);

        System.out.println("ADD USER ");

        // The write is asynchronous; the completion listener only logs, so a failed write is not
        // retried.
        mDatabase.updateChildren(postValues, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(final DatabaseError databaseError, final DatabaseReference databaseReference) {
                System.out.println("DATABASE INSERT COMPLETED ");
                if (databaseError != null) {
                    System.out.println("DATABASE ERROR ");
                }

            }
        });
    }

}
