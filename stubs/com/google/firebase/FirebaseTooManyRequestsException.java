// Stand-in for Firebase's "too many requests" exception (firebase-common), which is not served here.
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {
    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
