/*
 * Shows a single book handed over as a serialized extra. start packs the book into the intent, and
 * onCreate reads it back to fill the cover, name and info views.
 */
package com.albevex.miaowu.comic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.albevex.miaowu.R
import com.albevex.miaowu.comic.bean.BookItemBean
import com.albevex.miaowu.comic.utils.ImageLoadUtil

/** Shows one book: its cover, its name and its other texts that are not empty. */
class ComicDetailActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_BOOK = "book"

        fun start(context: Context, book: BookItemBean) {
            context.startActivity(Intent(context, ComicDetailActivity::class.java).putExtra(EXTRA_BOOK, book))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comic_detail)
        // The extra must be present, as start guarantees; if it is missing, getSerializableExtra
        // yields null and this non-null cast throws.
        @Suppress("DEPRECATION")
        val book = intent.getSerializableExtra(EXTRA_BOOK) as BookItemBean
        ImageLoadUtil.showImgWithDefault(findViewById(R.id.ivCover), book.coverUrl)
        findViewById<TextView>(R.id.tvName).text = book.name
        // Empty texts are dropped before joining. A book with only a title shows one line, and one
        // with neither title nor description shows empty text.
        findViewById<TextView>(R.id.tvInfo).text =
            listOf(book.title, book.description).filter { it.isNotEmpty() }.joinToString("\n")
    }
}
