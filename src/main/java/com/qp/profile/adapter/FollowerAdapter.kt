/*
 * Shows a RecyclerView list of users, each row with a picture, full name, handle and a follow
 * button. Callers fill and edit the items list with setDataList, addItemAtPosition, removeItemAt
 * and updateItemAt. They set the logged-in user and the click listener before rows are bound,
 * because bind and updateFollowState read them. Each bound row observes the shared
 * DataHolder.followingList with the adapter's lifecycle owner, and each value it delivers reruns
 * updateFollowState, which styles the button and writes isFollowing back onto that row's
 * UserDetails. Taps on the picture, name or handle report a profile click, and a tap on the button
 * reports a follow click only while isFollowing is false.
 */
package com.qp.profile.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.getTabBarColor
import com.qp.domain.entities.profile.UserDataInfo
import com.qp.domain.entities.profile.UserDetails
import com.qp.presentation.utils.extensions.getDefaultColor
import com.qp.presentation.utils.extensions.getDisableColor
import com.qp.presentation.utils.extensions.getInactiveColor
import com.qp.profile.R
import com.qp.profile.callbacks.FollowItemClickListener
import com.qp.profile.databinding.ProfileFollowingItemBinding

/**
 * viewLifecycleOwner scopes the followingList observers that bind registers, so LiveData stops
 * calling them once that owner is destroyed.
 */
class FollowerAdapter(private val viewLifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<FollowerAdapter.FollowerViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; positions given to the edit methods
     * index into it and must be within its bounds or the list throws.
     */
    private val items = arrayListOf<UserDetails>()
    /**
     * Null until setOnClickListener is called; bind passes it through, and the click handlers skip
     * the callback while it is null.
     */
    private var itemClickListener: FollowItemClickListener? = null
    /**
     * Compared by userId in updateFollowState to find the logged-in user's own row, whose follow
     * button is hidden.
     */
    private var loggedInUser: UserDataInfo? = null

    /**
     * This function is used to clear the list
     */
    fun removeAll() {
        // Empties the backing list but sends no notify call, so the RecyclerView shows the change
        // after the next notify, such as the full refresh in setDataList.
        items.clear()
    }

    /**
     * This function is used to set data list to adapter
     */
    fun setDataList(list: List<UserDetails>) {
        // Appends rather than replaces, so 10 items followed by 5 more gives 15 rows unless
        // removeAll runs first; the full refresh then rebinds every visible row.
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * This function is used to add item at specific position
     */
    fun addItemAtPosition(position: Int, userDetails: UserDetails) {
        // position may range from 0 to items.size; later rows shift down by one, and
        // notifyItemInserted refreshes only the inserted row.
        items.add(position, userDetails)
        notifyItemInserted(position)
    }

    /**
     * This function is used to remove item at specific position
     */
    fun removeItemAt(position: Int) {
        // position must be below items.size; later rows shift up by one.
        this.items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * This function is used to update item at specific position
     */
    fun updateItemAt(position: Int) {
        // Marks the item followed and rebinds it, but updateFollowState recomputes isFollowing
        // from followingList, so the next value delivered to this row can overwrite the flag.
        this.items[position].isFollowing = true
        notifyItemChanged(position)
    }

    /**
     * Set it before rows are bound, because updateFollowState reads it whenever followingList
     * delivers a value; existing rows are not rebound when it changes.
     */
    fun setLoggedInUser(loggedInUserDetails: UserDataInfo?) {
        this.loggedInUser = loggedInUserDetails
    }

    /**
     * This function is used to set onClickListener
     */
    fun setOnClickListener(itemClickListener: FollowItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * This function is used to return item count at adapter level
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This function is used to return ViewHolder instance at adapter level
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowerViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding = ProfileFollowingItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FollowerViewHolder(binding)
    }

    /**
     * This function is used to bind data to ViewHolder at adapter level
     */
    override fun onBindViewHolder(holder: FollowerViewHolder, position: Int) {
        // Passes the listener held at bind time; a listener set later reaches a row only when that
        // row is bound again.
        holder.bind(itemClickListener, items[position])
    }

    /**
     * Custom holder class to get instance of adapter layout
     */
    inner class FollowerViewHolder(val binding: ProfileFollowingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var followingObserver: Observer<List<String>?>? = null
        /**
         * Set UI for follow,following button
         *
         * @param userDetails this provides user detail information
         * @param adapter this is instance of FollowerAdapter
         * @param binding this provides view of binding
         * @param holder this provides FollowerViewHolder
         */
        private fun updateFollowState(
            userDetails: UserDetails,
            adapter: FollowerAdapter,
            binding: ProfileFollowingItemBinding,
            holder: FollowerViewHolder,
            it: List<String>?
        ) {
            // A row counts as followed if its userId is in the emitted list or it is the logged-in
            // user; e.g. the list [a, b] marks user b followed and user c not.
            val isFollowed = it?.contains(userDetails.userId) == true ||
                    adapter.loggedInUser?.userId == userDetails.userId

            // The logged-in user's own row takes the else branch, so the second half of isFollowed
            // never changes the look inside this branch.
            if (userDetails.userId != adapter.loggedInUser?.userId) {
                binding.txtFollow.visibility = View.VISIBLE

                if (isFollowed) {
                    // In the followed state onFollowButtonClick also checks isFollowing, so a tap
                    // sends no follow callback.
                    binding.txtFollow.isClickable = false
                    binding.txtFollow.background =
                        holder.binding.imgUserProfile.context.resources
                            .getDrawable(R.drawable.presentation_grey_20)
                    binding.txtFollow.background.setTint(
                        Color.parseColor(holder.binding.root.context.getInactiveColor())
                    )
                    binding.txtFollow.setTextColor(
                        Color.parseColor(holder.binding.root.context.getDisableColor())
                    )
                    binding.txtFollow.text =
                        holder.binding.txtFollow.context.resources.getString(R.string.qp_common_following)
                    // Stores the state on the shared item so that onFollowButtonClick can read it
                    // when the button is tapped.
                    userDetails.isFollowing = true
                } else {
                    binding.txtFollow.isClickable = true
                    binding.txtFollow.background =
                        holder.binding.txtFollow.context.resources
                            .getDrawable(R.drawable.presentation_blue_20)
                    binding.txtFollow.background.setTint(
                        Color.parseColor(holder.binding.root.context.getTabBarColor())
                    )
                    binding.txtFollow.setTextColor(
                        Color.parseColor(holder.binding.root.context.getDefaultColor())
                    )
                    binding.txtFollow.text =
                        holder.binding.txtFollow.context.resources.getString(R.string.qp_comman_plus_follow)
                    userDetails.isFollowing = false
                }
            } else {
                // INVISIBLE keeps the button's space, so the own row lines up with the other rows.
                binding.txtFollow.visibility = View.INVISIBLE
                // The own row is stored as not following; its hidden button takes no taps, so the
                // flag is not read there.
                userDetails.isFollowing = false
            }

        }

        /**
         * Set data to items
         *
         * @param userDetails this provides user detail information
         * @param itemClickListener this is manage click on UI
         */
        fun bind(itemClickListener: FollowItemClickListener?, userDetails: UserDetails) {
            with(binding) {
                with(this@FollowerAdapter) {
                    // Image set to user Image
                    imgUserProfile.setImageURI(userDetails.profileImageUrl)

                    // Set User Name from user details
                    txtUserName.text = userDetails.fullName
                    // Set User Handle
                    txtUserHandle.text = userDetails.userName

                    // The lambda runs with the current value once viewLifecycleOwner is started
                    // and again on each change, so the button follows followingList without a
                    // rebind.
                    followingObserver?.let { DataHolder.followingList.removeObserver(it) }
                    val observer = Observer<List<String>?> { list ->
                        // Set UI for follow following button
                        updateFollowState(
                            userDetails, this@FollowerAdapter, binding, this@FollowerViewHolder, list
                        )
                    }
                    followingObserver = observer
                    DataHolder.followingList.observe(viewLifecycleOwner, observer)
                    // The picture, the name and the handle all lead to the same onProfileClick
                    // callback.
                    imgUserProfile.setOnClickListener {
                        onImageClick(itemClickListener, this@FollowerViewHolder, userDetails, it)
                    }

                    txtUserName.setOnClickListener {
                        onUserNameClick(itemClickListener, this@FollowerViewHolder, userDetails, it)
                    }

                    txtUserHandle.setOnClickListener {
                        onUserHandleClick(itemClickListener, this@FollowerViewHolder, userDetails, it)
                    }

                    txtFollow.setOnClickListener {
                        onFollowButtonClick(userDetails, itemClickListener, this@FollowerViewHolder, it)
                    }
                }
            }
        }

        private fun onImageClick(
            itemClickListener: FollowItemClickListener?,
            holder: FollowerViewHolder,
            userDetails: UserDetails,
            view: View
        ) {
            // Reports the tap to ViewInstrumentation before passing the click on.
            ViewInstrumentation.onClick(view)
            // adapterPosition is read at tap time, so it reflects inserts and removals made since
            // bind; it is RecyclerView.NO_POSITION (-1) while the row is being removed.
            itemClickListener?.onProfileClick(holder.adapterPosition, userDetails)
        }

        private fun onUserNameClick(
            itemClickListener: FollowItemClickListener?,
            holder: FollowerViewHolder,
            userDetails: UserDetails,
            view: View
        ) {
            ViewInstrumentation.onClick(view)
            itemClickListener?.onProfileClick(holder.adapterPosition, userDetails)
        }

        private fun onUserHandleClick(
            itemClickListener: FollowItemClickListener?,
            holder: FollowerViewHolder,
            userDetails: UserDetails,
            view: View
        ) {
            ViewInstrumentation.onClick(view)
            itemClickListener?.onProfileClick(holder.adapterPosition, userDetails)
        }

        private fun onFollowButtonClick(
            userDetails: UserDetails,
            itemClickListener: FollowItemClickListener?,
            holder: FollowerViewHolder,
            view: View
        ) {
            ViewInstrumentation.onClick(view)
            // Requests a follow only for rows not yet followed; isFollowing was last written by
            // updateFollowState or updateItemAt.
            if (!userDetails.isFollowing)
                itemClickListener?.onFollowClick(holder.adapterPosition, userDetails)
        }
    }
}
