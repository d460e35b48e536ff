package com.albevex.miaowu.comic.bean

import java.io.Serializable

/** A book as the favourites list keeps it; the defaults let Gson fill missing fields. */
data class BookItemBean(
    val id: String = "",
    val name: String = "",
    val title: String = "",
    val description: String = "",
    val coverUrl: String = ""
) : Serializable
