/*
 * Shows items as book cards in a RecyclerView. coverOf and nameOf pull the cover url and name out
 * of whatever item type is used, and the two subclasses fix those for favourites and reading
 * history. The adapter works on the mutable list passed in: submitList empties and refills that
 * same list, so the caller's list changes too.
 */
package com.albevex.miaowu.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.albevex.miaowu.R
import com.albevex.miaowu.comic.bean.BookItemBean
import com.albevex.miaowu.comic.bean.ReadingHistoryItem
import com.albevex.miaowu.comic.utils.ImageLoadUtil

/** Book cards, a cover over a name, for the rows in items; a tap hands its item to onItemClick. */
open class BookCardAdapter<T>(
    private val items: MutableList<T>,
    private val onItemClick: (T) -> Unit,
    private val coverOf: (T) -> String,
    private val nameOf: (T) -> String
) : RecyclerView.Adapter<BookCardAdapter.CardViewHolder>() {

    /**
     * Inflated without attaching, because RecyclerView adds the item view to the parent itself.
     */
    class CardViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_book, parent, false)
    ) {
        val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    }

    /** Replaces the rows with list and shows them. */
    fun submitList(list: List<T>) {
        items.clear()
        items.addAll(list)
        // Redraws all rows, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardViewHolder(parent)

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val item = items[position]
        ImageLoadUtil.showImgWithDefault(holder.ivCover, coverOf(item))
        holder.tvTitle.text = nameOf(item)
        // The listener captures this row's item, so a recycled holder gets a fresh listener on
        // each bind pointing at its current item.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount() = items.size
}

class FavoriteBookAdapter(items: MutableList<BookItemBean>, onItemClick: (BookItemBean) -> Unit) :
    BookCardAdapter<BookItemBean>(items, onItemClick, { it.coverUrl }, { it.name })

class HistoryBookAdapter(items: MutableList<ReadingHistoryItem>, onItemClick: (ReadingHistoryItem) -> Unit) :
    BookCardAdapter<ReadingHistoryItem>(items, onItemClick, { it.coverUrl }, { it.bookName })
