/*
 * Lists users in a RecyclerView, each row showing a picture, full name, handle and a follow
 * button. The items list grows by appended pages through setDataList and changes one row at a time
 * through addItemAtPosition, removeItemAt and updateItemAt. The logged-in user and the click
 * listener must be set before binding, since the row code reads them. Every bound row observes
 * DataHolder.followingList with the adapter's lifecycle owner, and updateFollowState restyles the
 * button and records isFollowing on each value delivered. Profile taps go to onProfileClick, and
 * button taps go to onFollowClick only for rows not yet followed.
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
 * LiveData removes the observers registered in bind once this owner reaches the destroyed state.
 */
class FollowingAdapter(private val viewLifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<FollowingAdapter.FollowingViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this list; every position passed to the edit methods
     * must be a valid index into it.
     */
    private val items = arrayListOf<UserDetails>()
    /**
     * Stays null until setOnClickListener runs, and the click handlers do nothing with a null
     * listener.
     */
    private var itemClickListener: FollowItemClickListener? = null
    /**
     * updateFollowState compares its userId with each row's userId to detect the signed-in user's
     * own row.
     */
    private var loggedInUser: UserDataInfo? = null

    /**
     * This function is used to clear the list
     */
    fun removeAll() {
        // Only clears the data with no notify call; the RecyclerView updates at the next notify,
        // such as the insert announced by setDataList.
        items.clear()
    }

    /**
     * This function is used to set data list to adapter
     */
    fun setDataList(list: List<UserDetails>) {
        // The size before appending is where the new range starts; e.g. 10 existing items plus 5
        // new ones gives notifyItemRangeInserted(10, 5), so only the new rows are bound.
        val indexFrom = this.items.size
        this.items.addAll(list)
        // Uses list.size, not items.size, because only the appended rows are new.
        notifyItemRangeInserted(indexFrom, list.size)
    }

    /**
     * This function is used to add item at specific position
     */
    fun addItemAtPosition(position: Int, userDetails: UserDetails) {
        // Valid positions run from 0 through items.size; the insert pushes later rows down one
        // place.
        items.add(position, userDetails)
        notifyItemInserted(position)
    }

    /**
     * This function is used to remove item at specific position
     */
    fun removeItemAt(position: Int) {
        // Later rows move up one place; a position at or past items.size throws.
        this.items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * This function is used to update item at specific position
     */
    fun updateItemAt(position: Int) {
        // Sets the flag and rebinds the row, but the next followingList value delivered to the row
        // recomputes isFollowing in updateFollowState.
        this.items[position].isFollowing = true
        notifyItemChanged(position)
    }

    /**
     * Rows already bound keep their state until followingList delivers again or they are rebound.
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
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowingViewHolder {
        // The parent is passed for layout params only, and the RecyclerView adds the view itself.
        val binding = ProfileFollowingItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FollowingViewHolder(binding)
    }

    /**
     * This function is used to bind data to ViewHolder at adapter level
     */
    override fun onBindViewHolder(holder: FollowingViewHolder, position: Int) {
        // The listener captured here is the one held now; rows bound earlier keep the older one.
        holder.bind(itemClickListener, items[position])
    }

    /**
     * Custom holder class to get instance of adapter layout
     */
    inner class FollowingViewHolder(val binding: ProfileFollowingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var followingObserver: Observer<List<String>?>? = null

        /**
         * Set UI for follow,following button
         *
         * @param userDetails this provides user detail information
         * @param adapter this is instance of FollowingAdapter
         * @param binding this provides view of binding
         * @param holder this provides FollowingViewHolder
         */
        private fun updateFollowState(
            userDetails: UserDetails,
            adapter: FollowingAdapter,
            binding: ProfileFollowingItemBinding,
            holder: FollowingViewHolder,
            it: List<String>?
        ) {
            // Followed means the userId appears in the emitted list or matches the logged-in user;
            // a null list yields false for the first half, because null == true is false.
            val isFollowed = it?.contains(userDetails.userId) == true ||
                    adapter.loggedInUser?.userId == userDetails.userId

            // Rows other than the logged-in user's get a visible button styled by isFollowed; the
            // own row is handled by the else branch.
            if (userDetails.userId != adapter.loggedInUser?.userId) {
                binding.txtFollow.visibility = View.VISIBLE

                if (isFollowed) {
                    // A followed row's button is grey and not clickable, and onFollowButtonClick
                    // ignores it while isFollowing is true.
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
                    // The tap handler reads this flag to decide whether to send a follow request.
                    userDetails.isFollowing = true
                } else {
                    // An unfollowed row gets a clickable blue button tinted with the tab bar
                    // color.
                    binding.txtFollow.isClickable = true
                    binding.txtFollow.background =
                        holder.binding.txtFollow.context.resources.getDrawable(R.drawable.presentation_blue_20)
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
                // The button still takes up its space, so the own row's layout matches the others.
                binding.txtFollow.visibility = View.INVISIBLE
                // Kept false for the own row, whose invisible button receives no taps.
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
                with(this@FollowingAdapter) {
                    // Image set to user Image
                    imgUserProfile.setImageURI(userDetails.profileImageUrl)

                    // Set User Name from user details
                    txtUserName.text = userDetails.fullName
                    // Set User Handle
                    txtUserHandle.text = userDetails.userName

                    // Once viewLifecycleOwner is started, the current value is delivered, and each
                    // later change restyles this row's button without a rebind.
                    followingObserver?.let { DataHolder.followingList.removeObserver(it) }
                    val observer = Observer<List<String>?> { list ->
                        // Set UI for follow following button
                        updateFollowState(
                            userDetails, this@FollowingAdapter, binding, this@FollowingViewHolder, list
                        )
                    }
                    followingObserver = observer
                    DataHolder.followingList.observe(viewLifecycleOwner, observer)

                    // The picture, name and handle taps all share the onProfileClick path.
                    imgUserProfile.setOnClickListener {
                        onImageClick(itemClickListener, this@FollowingViewHolder, userDetails, it)
                    }

                    txtUserName.setOnClickListener {
                        onUserNameClick(itemClickListener, this@FollowingViewHolder, userDetails, it)
                    }

                    txtUserHandle.setOnClickListener {
                        onUserHandleClick(itemClickListener, this@FollowingViewHolder, userDetails, it)
                    }

                    txtFollow.setOnClickListener {
                        onFollowButtonClick(userDetails, itemClickListener, this@FollowingViewHolder, it)
                    }
                }
            }
        }

        private fun onImageClick(
            itemClickListener: FollowItemClickListener?,
            holder: FollowingViewHolder,
            userDetails: UserDetails,
            view: View
        ) {
            // The tap is passed to ViewInstrumentation first, and then the listener is called.
            ViewInstrumentation.onClick(view)
            // The position comes from adapterPosition at tap time and can be NO_POSITION (-1) if
            // the row is being removed.
            itemClickListener?.onProfileClick(holder.adapterPosition, userDetails)
        }

        private fun onUserNameClick(
            itemClickListener: FollowItemClickListener?,
            holder: FollowingViewHolder,
            userDetails: UserDetails,
            view: View
        ) {
            ViewInstrumentation.onClick(view)

            itemClickListener?.onProfileClick(holder.adapterPosition, userDetails)
        }

        private fun onUserHandleClick(
            itemClickListener: FollowItemClickListener?,
            holder: FollowingViewHolder,
            userDetails: UserDetails,
            view: View
        ) {
            ViewInstrumentation.onClick(view)

            itemClickListener?.onProfileClick(holder.adapterPosition, userDetails)
        }

        private fun onFollowButtonClick(
            userDetails: UserDetails,
            itemClickListener: FollowItemClickListener?,
            holder: FollowingViewHolder,
            view: View
        ) {
            ViewInstrumentation.onClick(view)
            // No callback is sent for a row already marked followed, so repeated taps on a
            // followed row do nothing.
            if (!userDetails.isFollowing)
                itemClickListener?.onFollowClick(holder.adapterPosition, userDetails)
        }
    }
}
