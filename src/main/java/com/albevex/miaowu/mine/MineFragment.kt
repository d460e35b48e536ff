/*
 * Builds the profile screen: horizontal previews of favorite and recently read books, links to the
 * full lists and to info pages, and an optional feed ad. initView creates both adapters, and it
 * must run before loadFavoriteBooks and loadHistory, which push new data into them. onResume
 * reloads both lists so that changes made on other screens appear on return. Each section is
 * hidden when its source is empty and otherwise shows at most nine entries.
 */
package com.albevex.miaowu.mine

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.albevex.miaowu.R
import com.albevex.miaowu.ad.AdUtil
import com.albevex.miaowu.base.EngineFragment
import com.albevex.miaowu.base.throttleClick
import com.albevex.miaowu.comic.ComicDetailActivity
import com.albevex.miaowu.databinding.FragmentMineBinding
import com.albevex.miaowu.splash.SerialConfig
import com.albevex.miaowu.splash.WebViewActivity

class MineFragment : EngineFragment<FragmentMineBinding>(R.layout.fragment_mine) {

    /**
     * Both adapters are lateinit and are assigned only in initView, so using them before that call
     * throws.
     */
    private lateinit var favoriteAdapter: FavoriteBookAdapter
    private lateinit var historyAdapter: HistoryBookAdapter

    override fun initData() {}

    override fun initView() {
        // 收藏列表
        favoriteAdapter = FavoriteBookAdapter(mutableListOf()) { book ->
            ComicDetailActivity.start(requireContext(), book)
        }
        binding.rvFavorites.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = favoriteAdapter
        }

        // 阅读历史
        historyAdapter = HistoryBookAdapter(mutableListOf()) { historyItem ->
            ComicDetailActivity.start(requireContext(), historyItem.toBookItem())
        }
        binding.rvHistory.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = historyAdapter
        }

        // 查看更多收藏
        binding.tvFavoriteMore.throttleClick {
            FavoriteListActivity.start(requireContext())
        }

        // 查看更多历史
        binding.tvHistoryMore.throttleClick {
            HistoryListActivity.start(requireContext())
        }

        // 关于我们
        binding.rlAbout.throttleClick {
            AboutUsActivity.start(requireContext())
        }

        // 反馈（跳联系页）
        binding.rlMessage.throttleClick {
            ContactActivity.start(requireContext())
        }

        // 隐私政策
        binding.rlPrivacy.throttleClick {
            WebViewActivity.start(requireContext(), "https://app.example/legal/privacy.html")
        }

        // 用户协议
        binding.rlClean.throttleClick {
            WebViewActivity.start(requireContext(), "https://app.example/legal/user.html")
        }

        // Clears any earlier ad views before a new request, so running initView again does not
        // leave an old ad beside a new one.
        binding.feedContainer.removeAllViews()

        loadFavoriteBooks()
        loadHistory()
        
        // The feed ad is requested only when the flag equals 1; any other value leaves the
        // container empty.
        if(SerialConfig.adFlag == 1) {
            AdUtil.requestFeedsAd(requireActivity(), binding.feedContainer)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads both lists on every resume, so favorites or history changed on another screen
        // show up when the user returns here.
        loadFavoriteBooks()
        loadHistory()
    }

    /** 加载收藏列表 */
    private fun loadFavoriteBooks() {
        val favorites = requireContext().getFavoriteBooks()
        // An empty list hides the whole section without clearing the adapter, so its old entries
        // stay hidden until the next non-empty load replaces them.
        if (favorites.isEmpty()) {
            binding.layoutFavorites.visibility = View.GONE
        } else {
            binding.layoutFavorites.visibility = View.VISIBLE
            // 只显示前9个
            favoriteAdapter.submitList(favorites.take(9))
        }
    }

    /** 加载阅读历史 */
    private fun loadHistory() {
        val history = requireContext().getHistoryBooks()
        // Same rule as the favorites: for example, 12 history entries show only the first 9, and 0
        // entries hide the section.
        if (history.isEmpty()) {
            binding.layoutHistory.visibility = View.GONE
        } else {
            binding.layoutHistory.visibility = View.VISIBLE
            // 只显示前9个
            historyAdapter.submitList(history.take(9))
        }
    }
}
