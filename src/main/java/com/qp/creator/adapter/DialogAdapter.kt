/*
 * Lists TagFriendInfo entries in a RecyclerView with a picture, full name and username. A tap
 * anywhere on a row goes to the DialogItemClickListener set through setOnClickListener.
 * onCreateViewHolder picks the vertical or standard row layout from DataHolder.isVerticalPlayer(),
 * and onBindViewHolder checks the holder's type to bind it. setDataList appends to the current
 * list, while updateList swaps in the caller's list; both then refresh every row.
 */
package com.qp.creator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.base.presentation.constants.DataHolder
import com.qp.creator.ui.DialogItemClickListener
import com.qp.domain.entities.creator.tagUser.TagFriendInfo
import com.qp.presentation.creator.R
import com.qp.presentation.creator.databinding.CreatorDialogItemviewBinding
import com.qp.presentation.creator.databinding.CreatorDialogItemviewVerticalBinding
import com.qp.presentation.utils.extensions.createButtonGradientDrawable

class DialogAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setOnClickListener is called; until then taps do nothing, because of the safe
     * call.
     */
    private var itemClickListener: DialogItemClickListener? = null

    fun setOnClickListener(itemClickListener: DialogItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    private var dataList = ArrayList<TagFriendInfo>()

    fun setDataList(list: List<TagFriendInfo>) {
        // Appends rather than replaces: calling it twice with the same 3 items gives 6 rows.
        this.dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun updateList(list: ArrayList<TagFriendInfo>) {
        // The adapter keeps the caller's list object itself, so later edits to list show up on the
        // next refresh.
        dataList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       // The vertical holder is checked first. Both branches bind the row and set a listener on
       // the whole row in the same way; they differ only in holder type.
       if (holder is DialogHolderVertical) {
            holder.bind(dataList[position], context)
            holder.itemView.setOnClickListener {
                ViewInstrumentation.onClick(it)
                itemClickListener?.onAddClick(dataList[position])
            }
        } else if (holder is DialogHolder) {
            holder.bind(dataList[position], context)
            holder.itemView.setOnClickListener {
                ViewInstrumentation.onClick(it)
                itemClickListener?.onAddClick(dataList[position])
            }
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The layout is chosen each time a holder is inflated, and viewType is not used. Holders
        // already created keep their layout if isVerticalPlayer later returns a different value.
        return if (DataHolder.isVerticalPlayer) {
            val binding = CreatorDialogItemviewVerticalBinding.inflate(inflater)
            DialogHolderVertical(binding)
        } else {
            val binding = CreatorDialogItemviewBinding.inflate(inflater)
            DialogHolder(binding)
        }

    }

    class DialogHolder(private val binding: CreatorDialogItemviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(info: TagFriendInfo, context: Context) {
            binding.qpCreatorDialogImg.setImageURI(info.profileImageUrl)
            binding.qpCreatorDialogFullname.text = info.fullName
            // Only the standard layout gets a button background from createButtonGradientDrawable
            // with 50f; the vertical holder keeps the background from its layout.
            binding.qpCreatorDialogBtnAdd.background = context.createButtonGradientDrawable(50f)
            // The username gets an @ prefix, so sam shows as @sam.
            binding.qpCreatorDialogUsername.text = "@${info.userName}"
            val text = context.getString(R.string.qp_creator_add)
            binding.qpCreatorDialogBtnAdd.text = text

        }
    }

    class DialogHolderVertical(private val binding: CreatorDialogItemviewVerticalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(info: TagFriendInfo, context: Context) {
            binding.qpCreatorDialogImg.setImageURI(info.profileImageUrl)
            binding.qpCreatorDialogFullname.text = info.fullName
            binding.qpCreatorDialogUsername.text = "@${info.userName}"
            val text = context.getString(R.string.qp_creator_add)
            binding.qpCreatorDialogBtnAdd.text = text
        }
    }

}
