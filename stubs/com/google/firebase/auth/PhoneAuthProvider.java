// Stand-in for Firebase Auth's phone verification: a number that is "+" and 8 to 15 digits gets a
// random 6-digit code, kept in an inbox that a test reads as the phone would; any other fails.
// completeInstantly plays Play services' instant verification of a number that was sent a code.
// A resend with the token of the number's verification sends that verification's code again.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Verification> sent = new HashMap<>();
    /** phone number -> the last code sent to it */
    private final Map<String, String> inbox = new HashMap<>();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Executor executor,
                                  OnVerificationStateChangedCallbacks callbacks) {
        verifyPhoneNumber(phoneNumber, timeout, unit, executor, callbacks, null);
    }

    /**
     * The timeout and unit are ignored in this stub, and its callbacks have no
     * onCodeAutoRetrievalTimeOut. Firebase, by contrast, calls that callback once the timeout
     * passes without automatic SMS retrieval.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Executor executor,
                                  OnVerificationStateChangedCallbacks callbacks,
                                  ForceResendingToken token) {
        if (phoneNumber == null || !phoneNumber.matches("\\+[0-9]{8,15}")) {
            executor.execute(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number is incorrect.")));
            return;
        }
        synchronized (this) {
            Verification session = token == null ? null : sent.get(token.verificationId);
            if (session != null && session.phoneNumber.equals(phoneNumber)) {
                inbox.put(phoneNumber, session.code);
                executor.execute(() -> callbacks.onCodeSent(token.verificationId, token));
                return;
            }
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (this) {
            sent.put(verificationId, new Verification(phoneNumber, code, executor, callbacks));
            inbox.put(phoneNumber, code);
        }
        executor.execute(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken(verificationId)));
    }

    /** The last code sent to this number, as its SMS inbox shows it; null if none was sent. */
    public synchronized String lastCodeSentTo(String phoneNumber) {
        return inbox.get(phoneNumber);
    }

    /** Verifies the number's last request without a code, as instant verification does. */
    public synchronized void completeInstantly(String phoneNumber) {
        for (Map.Entry<String, Verification> entry : sent.entrySet()) {
            Verification v = entry.getValue();
            if (v.phoneNumber.equals(phoneNumber) && v.code.equals(inbox.get(phoneNumber))) {
                v.instant = true;
                PhoneAuthCredential credential = new PhoneAuthCredential(entry.getKey(), null);
                v.executor.execute(() -> v.callbacks.onVerificationCompleted(credential));
                return;
            }
        }
    }

    synchronized String phoneNumberFor(PhoneAuthCredential credential) {
        Verification v = sent.get(credential.verificationId);
        String smsCode = credential.getSmsCode();
        boolean valid = v != null && (smsCode == null ? v.instant : v.code.equals(smsCode));
        return valid ? v.phoneNumber : null;
    }

    private static final class Verification {
        final String phoneNumber;
        final String code;
        final Executor executor;
        final OnVerificationStateChangedCallbacks callbacks;
        boolean instant;

        Verification(String phoneNumber, String code, Executor executor,
                     OnVerificationStateChangedCallbacks callbacks) {
            this.phoneNumber = phoneNumber;
            this.code = code;
            this.executor = executor;
            this.callbacks = callbacks;
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken implements Parcelable {
        final String verificationId;

        ForceResendingToken(String verificationId) {
            this.verificationId = verificationId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(verificationId);
        }

        public static final Creator<ForceResendingToken> CREATOR = new Creator<ForceResendingToken>() {
            @Override
            public ForceResendingToken createFromParcel(Parcel in) {
                return new ForceResendingToken(in.readString());
            }

            @Override
            public ForceResendingToken[] newArray(int size) {
                return new ForceResendingToken[size];
            }
        };
    }
}
