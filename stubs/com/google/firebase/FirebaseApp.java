// Stand-in for the Firebase app: its options hold the sender id, read from the system property
// firebase.gcm_sender_id (google-services.json is not part of this project).
package com.google.firebase;

public class FirebaseApp {

    private static FirebaseApp instance;
    private final FirebaseOptions options =
            new FirebaseOptions(System.getProperty("firebase.gcm_sender_id", ""));

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
