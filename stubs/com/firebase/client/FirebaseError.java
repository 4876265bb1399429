// Stand-in for a legacy Firebase error; the in-process tree never fails.
package com.firebase.client;

public class FirebaseError {

    private FirebaseError() {
    }
}
