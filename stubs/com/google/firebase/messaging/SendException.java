// Stand-in for Firebase Messaging's SendException: only the members this app calls.
package com.google.firebase.messaging;

public final class SendException extends Exception {
    public SendException(String message) {
        // Only the message is kept; no error code is derived from it.
        super(message);
    }
}
