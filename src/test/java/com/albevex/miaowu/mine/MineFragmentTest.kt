/*
 * Drives the mine screen through MainActivity under Robolectric. store writes favourites and
 * history JSON straight into the shared preferences the screen reads. openMine selects the second
 * tab and returns the MineFragment's binding. follow taps a view and launches the activity it
 * started so that page can be checked. The cases cover section counts and visibility, malformed
 * data, refresh on resume, the detail, list and function pages, the click throttle and the ad
 * flag.
 */
package com.albevex.miaowu.mine

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.albevex.miaowu.MainActivity
import com.albevex.miaowu.R
import com.albevex.miaowu.comic.ComicDetailActivity
import com.albevex.miaowu.comic.bean.BookItemBean
import com.albevex.miaowu.comic.bean.ReadingHistoryItem
import com.albevex.miaowu.databinding.FragmentMineBinding
import com.albevex.miaowu.splash.SerialConfig
import com.albevex.miaowu.splash.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    /**
     * Twelve favourites, more than the nine cards the screen shows. Each has a title equal to its
     * name and an empty description, so the detail's info is just the name.
     */
    private val favourites = (1..12).map { BookItemBean("b$it", "书$it", "书$it", "", "https://app.example/$it.png") }
    /**
     * Three entries that differ in cover and chapter: one complete, one with blank cover and
     * chapter, and one with a chapter but no cover.
     */
    private val history = listOf(
        ReadingHistoryItem("h1", "史1", "https://app.example/h1.png", "5"),
        ReadingHistoryItem("h2", "史2", "", ""),
        ReadingHistoryItem("h3", "史3", "", "2")
    )
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun tearDown() {
        // SerialConfig is a process-wide object, so a flag set by one test would otherwise carry
        // into the next.
        SerialConfig.adFlag = 0
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * commit writes synchronously, so the values are in place before the screen reads them;
     * putting a null string removes the key.
     */
    private fun store(favouritesJson: String?, historyJson: String?) {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("fav_books", Context.MODE_PRIVATE).edit().putString("fav_list", favouritesJson).commit()
        app.getSharedPreferences("reading_history", Context.MODE_PRIVATE).edit().putString("history_list", historyJson).commit()
    }

    private fun openMine(): FragmentMineBinding {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Tab 1 is the mine screen; idle lets the replace transaction run before the fragment is
        // looked up.
        controller.get().findViewById<TabLayout>(R.id.tabBar).getTabAt(1)!!.select()
        idle()
        return (controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as MineFragment).binding
    }

    /** Taps view on host and starts the page it asked for, checking that it is a cls. */
    private fun <T : Activity> follow(host: Activity, view: View, cls: Class<T>): T {
        view.performClick()
        // nextStartedActivity consumes the recorded intent, so each call sees only intents not yet
        // checked; it returns null when none was started.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * The row must already be laid out; for a row off screen, findViewHolderForAdapterPosition
     * returns null and the !! throws.
     */
    private fun tapRow(host: Activity, list: RecyclerView, position: Int) =
        follow(host, list.findViewHolderForAdapterPosition(position)!!.itemView, ComicDetailActivity::class.java)

    private fun assertDetailShows(detail: ComicDetailActivity, name: String, info: String) {
        assertEquals(name, detail.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals(info, detail.findViewById<TextView>(R.id.tvInfo).text.toString())
        assertNotNull(detail.findViewById<ImageView>(R.id.ivCover).drawable)
    }

    @Test
    fun storedBooksShowUpToNineCardsAndNoAdWithoutTheFlag() {
        store(Gson().toJson(favourites), Gson().toJson(history))
        val b = openMine()
        assertEquals(View.VISIBLE, b.layoutFavorites.visibility)
        // 12 stored favourites show as 9 cards, while all 3 history entries show.
        assertEquals(9, b.rvFavorites.adapter!!.itemCount)
        assertEquals(View.VISIBLE, b.layoutHistory.visibility)
        assertEquals(3, b.rvHistory.adapter!!.itemCount)
        assertEquals(0, b.feedContainer.childCount)
    }

    @Test
    fun emptyOrMalformedDataHidesTheSection() {
        // The empty string counts as nothing stored, and the truncated history JSON fails to
        // parse. Both end as an empty list and a hidden section.
        store("", "[{\"bookId\":")
        val b = openMine()
        assertEquals(View.GONE, b.layoutFavorites.visibility)
        assertEquals(View.GONE, b.layoutHistory.visibility)
    }

    @Test
    fun resumingShowsWhatWasStoredMeanwhile() {
        val b = openMine()
        assertEquals(View.GONE, b.layoutFavorites.visibility)
        store(Gson().toJson(favourites.take(2)), Gson().toJson(history))
        // Pausing and resuming without recreating the activity checks that the sections reread the
        // store, now showing 2 favourites.
        controller.pause().resume()
        assertEquals(View.VISIBLE, b.layoutFavorites.visibility)
        assertEquals(2, b.rvFavorites.adapter!!.itemCount)
        assertEquals(View.VISIBLE, b.layoutHistory.visibility)
    }

    @Test
    fun cardsOpenTheBookDetail() {
        store(Gson().toJson(favourites), Gson().toJson(history))
        val b = openMine()
        val host = controller.get()
        // Position 1 is the second favourite, 书2; its info is the title alone because the
        // description is empty.
        assertDetailShows(tapRow(host, b.rvFavorites, 1), "书2", "书2")
        val detail = tapRow(host, b.rvHistory, 0)
        @Suppress("DEPRECATION")
        assertEquals(BookItemBean("h1", "史1", "史1", "", "https://app.example/h1.png"), detail.intent.getSerializableExtra("book"))
        assertDetailShows(detail, "史1", "史1")
    }

    @Test
    fun moreTextsListEveryStoredBook() {
        store(Gson().toJson(favourites), Gson().toJson(history))
        val b = openMine()
        val favouriteList = follow(controller.get(), b.tvFavoriteMore, FavoriteListActivity::class.java)
        val grid = favouriteList.findViewById<RecyclerView>(R.id.rvBooks)
        assertEquals(12, grid.adapter!!.itemCount)
        assertDetailShows(tapRow(favouriteList, grid, 0), "书1", "书1")

        val historyList = follow(controller.get(), b.tvHistoryMore, HistoryListActivity::class.java)
        val rows = historyList.findViewById<RecyclerView>(R.id.rvBooks)
        val chapters = (0..2).map { rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvChapter).text.toString() }
        // A stored chapter shows as a read-chapter line, and an empty chapter shows the no-chapter
        // text.
        assertEquals(listOf("已阅第5章", "暂无章节", "已阅第2章"), chapters)
        val blankCover = rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.ivCover).drawable
        // The blank cover url falls back to the app icon.
        assertEquals(R.mipmap.ic_app, shadowOf(blankCover).createdFromResId)
        assertDetailShows(tapRow(historyList, rows, 1), "史2", "史2")
    }

    @Test
    fun functionRowsOpenTheirPages() {
        val b = openMine()
        val host = controller.get()
        val about = follow(host, b.rlAbout, AboutUsActivity::class.java)
        val version = about.packageManager.getPackageInfo(about.packageName, 0).versionName
        assertEquals("版本 $version", about.findViewById<TextView>(R.id.tvVersion).text.toString())
        val contact = follow(host, b.rlMessage, ContactActivity::class.java)
        val contactText = contact.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertEquals(contact.getString(R.string.contact_info), contactText.text.toString())
        val privacy = follow(host, b.rlPrivacy, WebViewActivity::class.java)
        assertEquals("https://app.example/legal/privacy.html", shadowOf(privacy.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        val agreement = follow(host, b.rlClean, WebViewActivity::class.java)
        assertEquals("https://app.example/legal/user.html", shadowOf(agreement.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun aSecondTapWithinTheIntervalDoesNothing() {
        val b = openMine()
        val host = controller.get()
        follow(host, b.rlMessage, ContactActivity::class.java)
        // Straight after the first tap, inside the 500 ms interval, the second tap starts nothing.
        b.rlMessage.performClick()
        assertNull(shadowOf(host).nextStartedActivity)
        // Advancing the paused main looper by 500 ms also moves SystemClock.elapsedRealtime, so
        // the gap reaches the interval and the next tap goes through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        follow(host, b.rlMessage, ContactActivity::class.java)
    }

    @Test
    fun adFlagOneFillsTheFeedSlot() {
        // The flag is set before the screen opens, so the screen adds one ad view to the feed
        // slot.
        SerialConfig.adFlag = 1
        assertEquals(1, openMine().feedContainer.childCount)
    }
}
