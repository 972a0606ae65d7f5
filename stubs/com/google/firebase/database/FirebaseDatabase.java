// Stand-in for Firebase Realtime Database (a server, not served here): one JSON-like tree per
// process, held in memory. Writes change the tree at once; listeners and completion callbacks are
// called later on the main looper, as the real client does, and a listener hears of a change
// only when the value at its node differs from the one it last got.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    /**
     * This stub needs no FirebaseApp, unlike Firebase, whose getInstance throws
     * IllegalStateException when the default app has not been initialized.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    static String join(String parent, String child) {
        StringBuilder path = new StringBuilder(parent);
        for (String segment : child.split("/")) {
            if (!segment.isEmpty()) {
                path.append(path.length() == 0 ? "" : "/").append(segment);
            }
        }
        return path.toString();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String segment : segments(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
        }
        return DataSnapshot.copy(node);
    }

    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object value) {
        String[] segments = segments(path);
        if (segments.length == 0) {
            root = value;
        } else {
            if (!(root instanceof Map)) {
                root = new TreeMap<String, Object>(DataSnapshot.KEY_ORDER);
            }
            Map<String, Object> node = (Map<String, Object>) root;
            List<Map<String, Object>> parents = new ArrayList<>();
            for (int i = 0; i < segments.length - 1; i++) {
                parents.add(node);
                Object next = node.get(segments[i]);
                if (!(next instanceof Map)) {
                    next = new TreeMap<String, Object>(DataSnapshot.KEY_ORDER);
                    node.put(segments[i], next);
                }
                node = (Map<String, Object>) next;
            }
            String last = segments[segments.length - 1];
            if (value == null) {
                node.remove(last);
            } else {
                node.put(last, value);
            }
            // a node left without children no longer exists
            for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                parents.get(i).remove(segments[i]);
                node = parents.get(i);
            }
            if (((Map<String, Object>) root).isEmpty()) {
                root = null;
            }
        }
        for (Registration registration : new ArrayList<>(registrations)) {
            notify(registration, false);
        }
    }

    synchronized void addListener(Query query, ValueEventListener listener) {
        Registration registration = new Registration(query, listener);
        registrations.add(registration);
        notify(registration, true);
    }

    synchronized void removeListener(ValueEventListener listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            if (it.next().listener == listener) {
                it.remove();
            }
        }
    }

    private void notify(Registration registration, boolean first) {
        Object value = read(registration.query.path);
        if (!first && Objects.equals(value, registration.lastValue)) {
            return;
        }
        registration.lastValue = value;
        DataSnapshot snapshot = new DataSnapshot(registration.query.path, value, registration.query.orderByChild);
        post(() -> {
            boolean registered;
            synchronized (this) {
                registered = registrations.contains(registration);
            }
            if (registered) {
                registration.listener.onDataChange(snapshot);
            }
        });
    }

    private static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        Object lastValue;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}
