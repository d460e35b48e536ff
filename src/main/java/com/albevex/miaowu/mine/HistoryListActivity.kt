/*
 * Lists the stored reading history, one row per entry, through HistoryListAdapter. Tapping an
 * entry opens ComicDetailActivity with the entry converted by toBookItem, which repeats the name
 * as the title and leaves the description empty.
 */
package com.albevex.miaowu.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.albevex.miaowu.R
import com.albevex.miaowu.comic.ComicDetailActivity

/** Every stored reading-history entry, one row each with its chapter. */
class HistoryListActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HistoryListActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_list)
        findViewById<TextView>(R.id.tvTitle).text = "阅读历史"
        findViewById<RecyclerView>(R.id.rvBooks).apply {
            layoutManager = LinearLayoutManager(context)
            // The list from getHistoryBooks is passed as returned; it is empty when nothing
            // readable is stored.
            adapter = HistoryListAdapter(getHistoryBooks()) { item ->
                ComicDetailActivity.start(context, item.toBookItem())
            }
        }
    }
}
