package com.allemex.dividendrising.ui.activity.monthlybreakdown

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allemex.dividendrising.R

/**
 * Shows one card per month of a fixed list, so the list must be complete before the adapter is
 * attached.
 */
class MonthlyBreakdownInfoListAdapter(
    private val list: List<MonthlyBreakdownInfo>
) : RecyclerView.Adapter<MonthlyBreakdownInfoViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthlyBreakdownInfoViewHolder {
        return MonthlyBreakdownInfoViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_monthly_breakdown_info,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MonthlyBreakdownInfoViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size
}
