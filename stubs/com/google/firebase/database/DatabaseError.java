// Stand-in for a Firebase Realtime Database error; the in-process tree never fails.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
