// Stand-in for Umeng push (com.umeng.message), a push service that cannot be reached from here: it does nothing.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    private PushAgent() {
    }

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void onAppStart() {
    }
}
