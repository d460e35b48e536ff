package com.albevex.miaowu.mine

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.albevex.miaowu.comic.bean.BookItemBean
import com.albevex.miaowu.comic.bean.ReadingHistoryItem

// The stored favourites and reading history, written as Gson JSON by the screens that keep them.

/** 获取收藏的书籍列表 */
fun Context.getFavoriteBooks(): List<BookItemBean> {
    // Any failure, including malformed JSON, yields an empty list and so hides the section.
    return try {
        val sp = getSharedPreferences("fav_books", Context.MODE_PRIVATE)
        val favoritesJson = sp.getString("fav_list", null)
        if (favoritesJson.isNullOrEmpty()) {
            emptyList()
        } else {
            val type = object : TypeToken<List<BookItemBean>>() {}.type
            // A stored JSON null makes this cast throw, which the catch also turns into an
            // empty list.
            Gson().fromJson(favoritesJson, type) as List<BookItemBean>
        }
    } catch (e: Exception) {
        emptyList()
    }
}

/** 获取阅读历史 */
fun Context.getHistoryBooks(): List<ReadingHistoryItem> {
    return try {
        val sp = getSharedPreferences("reading_history", Context.MODE_PRIVATE)
        val historyJson = sp.getString("history_list", null)
        if (historyJson.isNullOrEmpty()) {
            emptyList()
        } else {
            val type = object : TypeToken<List<ReadingHistoryItem>>() {}.type
            Gson().fromJson(historyJson, type) as List<ReadingHistoryItem>
        }
    } catch (e: Exception) {
        emptyList()
    }
}
