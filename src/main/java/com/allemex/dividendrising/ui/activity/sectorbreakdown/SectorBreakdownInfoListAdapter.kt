/*
 * Shows a fixed list of SectorBreakdownInfo rows. Each holder is inflated from
 * item_sector_breakdown_info and receives the shared PreferenceManager. Binding passes the row at
 * that position to the holder's bind.
 */
package com.allemex.dividendrising.ui.activity.sectorbreakdown

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allemex.dividendrising.R
import com.allemex.dividendrising.model.setting.PreferenceManager

class SectorBreakdownInfoListAdapter(
    private val list: List<SectorBreakdownInfo>,
    private val preferenceManager: PreferenceManager
) : RecyclerView.Adapter<SectorBreakdownInfoViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectorBreakdownInfoViewHolder {
        // Inflated without attaching to parent, since RecyclerView adds the view itself.
        return SectorBreakdownInfoViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_sector_breakdown_info,
                parent,
                false
            ),
            preferenceManager
        )
    }

    override fun onBindViewHolder(holder: SectorBreakdownInfoViewHolder, position: Int) {
        holder.bind(list[position])
    }

    /**
     * Reads the constructor list directly, so later changes to it show only if the adapter is
     * notified.
     */
    override fun getItemCount() = list.size
}
