// Stand-in for the Umeng push SDK's UmengNotifyClickActivity (com.umeng.umsdk:push): the served 6.0.1 fails
// bytecode verification on a JVM, and its parent (com.taobao.agoo.BaseNotifyClickActivity) and
// com.umeng.commonsdk are not served. Only the members the app uses: the activity a vendor-channel
// notification click opens hands the click's intent to onMessage off the main thread, as the SDK does.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deliver(intent);
    }

    /** The push message of the click, its text in the extra "body". */
    public void onMessage(Intent intent) {
    }

    private void deliver(final Intent intent) {
        new Thread(() -> onMessage(intent), "umeng-notify-click").start();
    }
}
