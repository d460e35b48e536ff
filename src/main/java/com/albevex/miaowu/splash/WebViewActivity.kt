/*
 * Loads the url handed over through start's extra into the activity's WebView.
 */
package com.albevex.miaowu.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.albevex.miaowu.R

/** Shows the web page at the url it is started with. */
class WebViewActivity : AppCompatActivity() {

    companion object {
        /**
         * Private, so start is the only way to supply the url.
         */
        private const val EXTRA_URL = "url"

        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // orEmpty turns a missing extra into an empty string, so loadUrl never receives null.
        findViewById<WebView>(R.id.webView).loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }
}
