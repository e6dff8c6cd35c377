/*
 * Shows a list of draft videos using one of two holder layouts. The layout is chosen from
 * DataHolder.isVerticalPlayer each time a holder is created. onBindViewHolder checks each
 * holder's type, then hands it the stored click listener and the draft at that position. The list
 * is replaced as a whole through setDataList and shrunk one item at a time through removeItem.
 */
package com.qp.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qp.base.presentation.constants.DataHolder
import com.qp.domain.entities.database.DraftVideo
import com.qp.profile.callbacks.DraftVideoItemClickListener
import com.qp.profile.databinding.ProfileDraftItemBinding
import com.qp.profile.databinding.ProfileVideoVerticalItemBinding
import com.qp.profile.viewHolder.DraftVideoVerticalViewHolder
import com.qp.profile.viewHolder.DraftVideoViewHolder

class ProfileDraftVideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter keeps its own list, and setDataList copies the elements into it.
     */
    private val items: ArrayList<DraftVideo> = arrayListOf()
    /**
     * The listener stays null until setOnClickListener is called, and is passed to holders exactly
     * as stored.
     */
    private var clickListener: DraftVideoItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The flag is read per holder creation, so holders already created keep the layout they
        // were built with.
        return if(DataHolder.isVerticalPlayer){
            val binding: ProfileVideoVerticalItemBinding = ProfileVideoVerticalItemBinding.inflate(
                LayoutInflater.from(parent.context)
            )
            DraftVideoVerticalViewHolder(binding)
        }else{
            val binding: ProfileDraftItemBinding = ProfileDraftItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            DraftVideoViewHolder(binding)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       if(holder is DraftVideoVerticalViewHolder){
           holder.setOnClickListener(clickListener)
           // The vertical holder's bind takes only the draft, while the other holder's bind also
           // takes the position.
           holder.bind(items[position])

       }else if(holder is DraftVideoViewHolder){
           holder.setOnClickListener(clickListener)
           holder.bind(items[position], position)
       }
    }


    /**
     * adapterPosition must lie in 0 until items.size, or removeAt throws. Later rows are
     * re-notified because their positions shift down by one.
     */
    fun removeItem(adapterPosition: Int) {
        items.removeAt(adapterPosition)
        notifyItemRemoved(adapterPosition)
        notifyItemRangeChanged(adapterPosition, items.size)
    }

    fun setDataList(draftList: List<DraftVideo>) {
        items.clear()
        items.addAll(draftList)
        // A full data-set change makes every visible holder rebind.
        notifyDataSetChanged()
    }

    fun setOnClickListener(clickListener: DraftVideoItemClickListener) {
        // Holders receive the listener only in onBindViewHolder, so holders already bound see a
        // new listener on their next bind.
        this.clickListener = clickListener
    }

    // The user id is not used by this adapter
    fun setLoginUserId(userId: String?) {

    }


}
