/*
 * Shows the about layout and fills tvVersion with this package's versionName, read from the
 * package manager; start is how other screens open it.
 */
package com.albevex.miaowu.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.albevex.miaowu.R

/** The app's icon, name and installed version. */
class AboutUsActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // Flag 0 requests no extra package details; versionName is part of the basic info.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.tvVersion).text = "版本 $versionName"
    }
}
