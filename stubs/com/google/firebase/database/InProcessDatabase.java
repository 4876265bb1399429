// Stand-in for the Firebase Realtime Database server, shared by both clients the app uses
// (com.google.firebase.database and the legacy com.firebase.client). No database server is
// reachable here, so the data is a tree held in this process. Its starting contents are loaded
// from the JSON file named by the system property firebase.database.file, when set. As with the
// real service, events reach listeners later on the main thread, and child events come before
// value events.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class InProcessDatabase {

    public static final String FILE_PROPERTY = "firebase.database.file";
    public static final int CHILD_ADDED = 0, CHILD_CHANGED = 1, CHILD_REMOVED = 2;

    /** Receives the events of one listener; a reference turns them into its client's callbacks. */
    public interface Observer {
        default void onChild(int event, String key, Object value) {
        }

        default void onValue(String key, Object value) {
        }
    }

    /** One listener's watch; once removed, it passes on no more events, queued ones included. */
    private static final class Watch implements Observer {
        final List<String> path;
        final boolean children;
        final Observer observer;
        boolean live, removed;

        Watch(List<String> path, boolean children, Observer observer) {
            this.path = path;
            this.children = children;
            this.observer = observer;
        }

        @Override
        public void onChild(int event, String key, Object value) {
            if (!removed) {
                observer.onChild(event, key, value);
            }
        }

        @Override
        public void onValue(String key, Object value) {
            if (!removed) {
                observer.onValue(key, value);
            }
        }
    }

    private static InProcessDatabase instance;
    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Watch> watches = new ArrayList<>();
    private final List<Runnable> childEvents = new ArrayList<>();
    private final List<Runnable> valueEvents = new ArrayList<>();
    private long lastPushTime;
    private int pushCounter;

    public static synchronized InProcessDatabase get() {
        if (instance == null) {
            instance = new InProcessDatabase();
            String file = System.getProperty(FILE_PROPERTY);
            if (file != null) {
                try {
                    String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
                    instance.apply(new ArrayList<String>(), fromJson(new JSONObject(json)));
                } catch (IOException | JSONException e) {
                    throw new IllegalStateException("cannot load " + file, e);
                }
            }
        }
        return instance;
    }

    public static List<String> child(List<String> path, String relative) {
        List<String> result = new ArrayList<>(path);
        // Firebase rejects keys containing . # $ [ or ], but no such check is made here; empty
        // segments, as in "a//b", are dropped.
        for (String segment : relative.split("/")) {
            if (!segment.isEmpty()) {
                result.add(segment);
            }
        }
        return result;
    }

    public synchronized Object read(List<String> path) {
        Object node = root;
        for (String segment : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return normalize(node);
    }

    public synchronized void write(List<String> path, Object value) {
        Map<Watch, Object> before = watchedValues();
        apply(path, value);
        queueChanges(before);
    }

    public synchronized void update(List<String> path, Map<String, Object> values) {
        Map<Watch, Object> before = watchedValues();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            apply(child(path, entry.getKey()), entry.getValue());
        }
        queueChanges(before);
    }

    /**
     * Delivers the current contents at path (its children one by one, or its value), then, unless
     * once, every later change there.
     */
    public synchronized void watch(final List<String> path, final boolean children, final boolean once,
                                   final Observer observer) {
        final Watch watch = new Watch(path, children, observer);
        if (!once) {
            watches.add(watch);
        }
        queue(children, new Runnable() {
            @Override
            public void run() {
                Object value;
                synchronized (InProcessDatabase.this) {
                    value = read(path);
                    watch.live = true;
                }
                if (children) {
                    if (value instanceof Map) {
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                            // Children arrive in the order they were inserted, where Firebase
                            // delivers them ordered by key.
                            watch.onChild(CHILD_ADDED, (String) entry.getKey(), entry.getValue());
                        }
                    }
                } else {
                    watch.onValue(lastKey(path), value);
                }
            }
        });
    }

    /** Stops the watch that was given this observer. */
    public synchronized void unwatch(Observer observer) {
        for (Watch watch : new ArrayList<>(watches)) {
            if (watch.observer == observer) {
                watch.removed = true;
                watches.remove(watch);
            }
        }
    }

    /** Runs after the events already queued, as a write's completion callback does. */
    public synchronized void later(Runnable runnable) {
        queue(false, runnable);
    }

    /** A new key that sorts after every key made before it. */
    public synchronized String pushKey() {
        long now = System.currentTimeMillis();
        if (now <= lastPushTime) {
            pushCounter++;
        } else {
            lastPushTime = now;
            pushCounter = 0;
        }
        // Unlike Firebase push ids, which are 20 characters of encoded time followed by random
        // characters, these are a dash, the millisecond time padded to 13 digits and a 6-digit
        // counter: time 1234 with counter 2 gives -0000000001234000002.
        return String.format("-%013d%06d", lastPushTime, pushCounter);
    }

    static String lastKey(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    private Map<Watch, Object> watchedValues() {
        Map<Watch, Object> values = new LinkedHashMap<>();
        for (Watch watch : watches) {
            if (watch.live) {
                values.put(watch, read(watch.path));
            }
        }
        return values;
    }

    private void queueChanges(Map<Watch, Object> before) {
        for (Map.Entry<Watch, Object> entry : before.entrySet()) {
            final Watch watch = entry.getKey();
            final Object old = entry.getValue();
            final Object now = read(watch.path);
            if (Objects.equals(old, now)) {
                continue;
            }
            if (!watch.children) {
                queue(false, () -> watch.onValue(lastKey(watch.path), now));
                continue;
            }
            Map<?, ?> oldChildren = old instanceof Map ? (Map<?, ?>) old : new LinkedHashMap<>();
            Map<?, ?> newChildren = now instanceof Map ? (Map<?, ?>) now : new LinkedHashMap<>();
            for (Map.Entry<?, ?> child : newChildren.entrySet()) {
                final String key = (String) child.getKey();
                final Object value = child.getValue();
                if (!oldChildren.containsKey(key)) {
                    queue(true, () -> watch.onChild(CHILD_ADDED, key, value));
                } else if (!value.equals(oldChildren.get(key))) {
                    queue(true, () -> watch.onChild(CHILD_CHANGED, key, value));
                }
            }
            for (Map.Entry<?, ?> child : oldChildren.entrySet()) {
                final String key = (String) child.getKey();
                final Object value = child.getValue();
                if (!newChildren.containsKey(key)) {
                    queue(true, () -> watch.onChild(CHILD_REMOVED, key, value));
                }
            }
        }
    }

    private void queue(boolean childEvent, Runnable event) {
        (childEvent ? childEvents : valueEvents).add(event);
        // A flush delivers every event queued before it runs; the later ones find nothing left.
        new Handler(Looper.getMainLooper()).post(this::flush);
    }

    private void flush() {
        List<Runnable> events;
        synchronized (this) {
            events = new ArrayList<>(childEvents);
            events.addAll(valueEvents);
            childEvents.clear();
            valueEvents.clear();
        }
        for (Runnable event : events) {
            event.run();
        }
    }

    @SuppressWarnings("unchecked")
    private void apply(List<String> path, Object value) {
        Object normalized = normalize(value);
        if (path.isEmpty()) {
            root.clear();
            if (normalized instanceof Map) {
                root.putAll((Map<String, Object>) normalized);
            }
            return;
        }
        List<Map<String, Object>> chain = new ArrayList<>();
        Map<String, Object> node = root;
        chain.add(node);
        for (String segment : path.subList(0, path.size() - 1)) {
            Object next = node.get(segment);
            if (!(next instanceof Map)) {
                if (normalized == null) {
                    return;
                }
                next = new LinkedHashMap<String, Object>();
                node.put(segment, next);
            }
            node = (Map<String, Object>) next;
            chain.add(node);
        }
        if (normalized == null) {
            node.remove(lastKey(path));
        } else {
            node.put(lastKey(path), normalized);
        }
        for (int i = chain.size() - 1; i > 0 && chain.get(i).isEmpty(); i--) {
            chain.get(i - 1).remove(path.get(i - 1));
        }
    }

    /** A deep copy in the tree's own form: maps of maps and leaves, with no null or empty node. */
    private static Object normalize(Object value) {
        if (!(value instanceof Map)) {
            // Leaves keep their Java type, so an Integer or a List reads back exactly as written,
            // where Firebase returns whole numbers as Long and stores a list as indexed children.
            return value;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = normalize(entry.getValue());
            if (child != null) {
                copy.put(String.valueOf(entry.getKey()), child);
            }
        }
        return copy.isEmpty() ? null : copy;
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            Map<String, Object> map = new LinkedHashMap<>();
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                // A JSON array becomes a map keyed "0", "1", "2" and stays a map when read, while
                // Firebase returns such sequentially keyed data as a List.
                map.put(String.valueOf(i), fromJson(array.get(i)));
            }
            return map;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
