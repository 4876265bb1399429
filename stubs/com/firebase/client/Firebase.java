// Stand-in for the legacy Firebase client: a reference named by URL, whose path (the URL's path)
// is read from the in-process tree of com.google.firebase.database.InProcessDatabase.
package com.firebase.client;

import com.google.firebase.database.InProcessDatabase;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Firebase {

    private final List<String> path;
    private final Map<ChildEventListener, InProcessDatabase.Observer> observers = new HashMap<>();

    public Firebase(String url) {
        path = InProcessDatabase.child(new ArrayList<String>(), URI.create(url).getPath());
    }

    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        InProcessDatabase.Observer observer = new InProcessDatabase.Observer() {
            @Override
            public void onChild(int event, String key, Object value) {
                DataSnapshot snapshot = new DataSnapshot(key, value);
                if (event == InProcessDatabase.CHILD_ADDED) {
                    // Always passes null as the previous child name, while the real client gives
                    // the preceding sibling's key.
                    listener.onChildAdded(snapshot, null);
                } else if (event == InProcessDatabase.CHILD_CHANGED) {
                    listener.onChildChanged(snapshot, null);
                } else {
                    listener.onChildRemoved(snapshot);
                }
            }
        };
        observers.put(listener, observer);
        InProcessDatabase.get().watch(path, true, false, observer);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        InProcessDatabase.get().unwatch(observers.remove(listener));
    }
}
