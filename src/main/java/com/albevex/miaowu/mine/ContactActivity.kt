/*
 * Shows the fixed contact layout; start is how another screen opens it.
 */
package com.albevex.miaowu.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.albevex.miaowu.R

/** How to reach the app's makers with feedback. */
class ContactActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ContactActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Everything shown comes from activity_contact; no view is filled in code.
        setContentView(R.layout.activity_contact)
    }
}
