// Stand-in for Firebase's FirebaseInstallationsRegistrar: only the members this app calls. The
// installation is represented by its id, one per process.
package com.google.firebase.installations;

import java.util.UUID;

public final class FirebaseInstallationsRegistrar {
    private static final String INSTALLATION_ID = UUID.randomUUID().toString();

    public static Object createInstallations(Object container) {
        // The container is ignored, so every call returns the same id string.
        return INSTALLATION_ID;
    }
}
