/*
 * Handles a tapped push notification by logging its "body" extra and then restarting the app at
 * the welcome screen in a fresh task.
 */
package com.talrivel.cartoon.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.talrivel.cartoon.R
import com.talrivel.cartoon.ui.guide.WelcomeActivity
import com.umeng.message.UmengNotifyClickActivity

class MipushTestActivity: UmengNotifyClickActivity() {

    val TAG = MipushTestActivity::class.java.getName()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mipush)

    }

    override fun onMessage(intent: Intent) {
        super.onMessage(intent)
        val body = intent.getStringExtra("body")
        Log.i(TAG, body)
        // Posting to the UI thread keeps the activity start on the main thread, whichever thread
        // delivers onMessage.
        runOnUiThread {
            val intent = Intent(this@MipushTestActivity, WelcomeActivity::class.java)
            // Together these flags clear the existing task, so WelcomeActivity becomes its only
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            this@MipushTestActivity.startActivity(intent)
            finish()
        }
    }


}
