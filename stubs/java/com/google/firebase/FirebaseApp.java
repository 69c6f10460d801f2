// Stand-in for Firebase's app holder: keeps the application Context the other Firebase stand-ins read.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static Context context;

    /**
     * Returns nothing, unlike Firebase, whose initializeApp returns a FirebaseApp.
     */
    public static void initializeApp(Context context) {
        FirebaseApp.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
