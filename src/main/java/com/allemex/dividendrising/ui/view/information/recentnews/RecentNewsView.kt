package com.allemex.dividendrising.ui.view.information.recentnews

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.allemex.dividendrising.R
import com.allemex.dividendrising.base.ui.BaseView
import com.allemex.dividendrising.databinding.ViewRecentNewsBinding
import com.allemex.dividendrising.model.database.stock.StockEntity

/**
 * Lists the recent news of one stock, one row per item with its headline and source.
 */
class RecentNewsView : BaseView<ViewRecentNewsBinding> {
    override fun getLayoutId(): Int = R.layout.view_recent_news

    override fun onCreateView() {

    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * The view is hidden when the stock has no news. The rows are rebuilt on every call.
     */
    fun update(stock: StockEntity) {
        val newsList = stock.newsList

        if (newsList.isNullOrEmpty()) {
            this.visibility = GONE
            return
        }

        this.visibility = VISIBLE

        binding.viewRecentNewsList.removeAllViews()
        for (news in newsList) {
            val row = TextView(context)
            row.text = "${news.headline}\n${news.source}"
            binding.viewRecentNewsList.addView(row)
        }
    }
}
