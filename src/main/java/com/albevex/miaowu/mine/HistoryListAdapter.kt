/*
 * Shows a fixed list of reading-history entries as rows with a cover, book name and last-read
 * chapter, and reports a tapped row through a callback. The adapter inflates one row layout per
 * holder and hands each entry to the holder's bind method. It sets the click listener at bind
 * time, so the lambda captures the entry for that position.
 */
package com.albevex.miaowu.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.albevex.miaowu.R
import com.albevex.miaowu.comic.bean.ReadingHistoryItem
import com.albevex.miaowu.comic.utils.ImageLoadUtil

/**
 * Keeps the given list by reference, and getItemCount and onBindViewHolder read it directly, so
 * any change made to it elsewhere needs a matching notify call to keep the rows in step.
 */
class HistoryListAdapter(
    private val items: List<ReadingHistoryItem>,
    private val onItemClick: (ReadingHistoryItem) -> Unit
) : RecyclerView.Adapter<HistoryListAdapter.HistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history_list, parent, false)
        return HistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // The listener is replaced on every bind, so a recycled row fires for the entry it now
        // shows rather than the one it showed before.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size

    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val tvChapter: TextView = itemView.findViewById(R.id.tvChapter)

        /**
         * Sets every view on each call, including the fallbacks, so no text or image from an
         * earlier entry survives recycling; for example, an empty lastReadChapter shows the
         * placeholder text instead of a chapter number.
         */
        fun bind(item: ReadingHistoryItem) {
            tvTitle.text = item.bookName
            
            // 显示阅读位置信息
            tvChapter.text = if (item.lastReadChapter.isNotEmpty()) {
                "已阅第${item.lastReadChapter}章"
            } else {
                "暂无章节"
            }
            
            // 加载封面
            if (item.coverUrl.isNotEmpty()) {
                ImageLoadUtil.showImgWithDefault(ivCover, item.coverUrl)
            } else {
                // An empty cover URL skips the image loader and shows the app icon instead.
                ivCover.setImageResource(R.mipmap.ic_app)
            }
        }
    }
}
