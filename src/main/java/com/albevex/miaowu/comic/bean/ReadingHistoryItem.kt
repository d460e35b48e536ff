package com.albevex.miaowu.comic.bean

import java.io.Serializable

data class ReadingHistoryItem(
    val bookId: String = "",
    val bookName: String = "",
    val coverUrl: String = "",
    val lastReadChapter: String = ""
) : Serializable {

    /** The book this history entry opens: the name stands in for the title too. */
    fun toBookItem() = BookItemBean(bookId, bookName, bookName, "", coverUrl)
}
