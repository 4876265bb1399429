// Stand-in for a Firebase Realtime Database reference: one path in the in-process tree of
// InProcessDatabase.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    public interface CompletionListener {
        void onComplete(DatabaseError databaseError, DatabaseReference databaseReference);
    }

    private final List<String> path;
    private final Map<ChildEventListener, InProcessDatabase.Observer> observers = new HashMap<>();
    private final InProcessDatabase database = InProcessDatabase.get();

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(InProcessDatabase.child(path, pathString));
    }

    public DatabaseReference push() {
        return child(database.pushKey());
    }

    public String getKey() {
        return InProcessDatabase.lastKey(path);
    }

    /**
     * Unlike Firebase, which returns a Task and turns a plain Java object into a map of its
     * fields, this stub returns nothing and stores the object as given.
     */
    public void setValue(Object value) {
        database.write(path, value);
    }

    public void updateChildren(Map<String, Object> update, final CompletionListener listener) {
        database.update(path, update);
        if (listener != null) {
            database.later(() -> listener.onComplete(null, this));
        }
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        database.watch(path, false, true, new InProcessDatabase.Observer() {
            @Override
            public void onValue(String key, Object value) {
                listener.onDataChange(new DataSnapshot(key, value));
            }
        });
    }

    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        InProcessDatabase.Observer observer = new InProcessDatabase.Observer() {
            @Override
            public void onChild(int event, String key, Object value) {
                DataSnapshot snapshot = new DataSnapshot(key, value);
                if (event == InProcessDatabase.CHILD_ADDED) {
                    // previousChildName is always null here, while Firebase passes the key of the
                    // sibling before the child; onCancelled is never called.
                    listener.onChildAdded(snapshot, null);
                } else if (event == InProcessDatabase.CHILD_CHANGED) {
                    listener.onChildChanged(snapshot, null);
                } else {
                    listener.onChildRemoved(snapshot);
                }
            }
        };
        observers.put(listener, observer);
        database.watch(path, true, false, observer);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unwatch(observers.remove(listener));
    }
}
