// Stand-in for the legacy Firebase child listener interface.
package com.firebase.client;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot dataSnapshot, String previousChildName);

    void onChildChanged(DataSnapshot dataSnapshot, String previousChildName);

    void onChildRemoved(DataSnapshot dataSnapshot);

    /**
     * This stub's Firebase never calls it.
     */
    void onChildMoved(DataSnapshot dataSnapshot, String previousChildName);

    void onCancelled(FirebaseError firebaseError);
}
