/*
 * Lists every stored favourite in a three-column grid, loaded through getFavoriteBooks. Tapping a
 * card opens ComicDetailActivity with that book; start is how other screens open this list.
 */
package com.albevex.miaowu.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.albevex.miaowu.R
import com.albevex.miaowu.comic.ComicDetailActivity

/** Every stored favourite, as a grid of book cards. */
class FavoriteListActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FavoriteListActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_list)
        findViewById<TextView>(R.id.tvTitle).text = "我的收藏"
        findViewById<RecyclerView>(R.id.rvBooks).apply {
            layoutManager = GridLayoutManager(context, 3)
            // toMutableList gives the adapter its own list to clear and refill. When nothing
            // readable is stored, getFavoriteBooks returns an empty list and the grid is empty.
            adapter = FavoriteBookAdapter(getFavoriteBooks().toMutableList()) { book ->
                ComicDetailActivity.start(context, book)
            }
        }
    }
}
