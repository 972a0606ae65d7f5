// Stand-in for a Realtime Database reference: a slash path into the in-memory tree.
package com.google.firebase.database;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null);
    }

    /**
     * This stub accepts any path, unlike Firebase, which rejects paths containing '.', '#', '$',
     * '[' or ']'.
     */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, FirebaseDatabase.join(path, pathString));
    }

    public Query orderByChild(String key) {
        return new Query(database, path, key);
    }

    public void setValue(Object value, CompletionListener listener) {
        database.write(path, DataSnapshot.toTree(value));
        complete(listener);
    }

    public void removeValue(CompletionListener listener) {
        database.write(path, null);
        complete(listener);
    }

    private void complete(CompletionListener listener) {
        if (listener != null) {
            FirebaseDatabase.post(() -> listener.onComplete(null, this));
        }
    }

    @Override
    public String toString() {
        return "DatabaseReference{" + path + "}";
    }

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }
}
