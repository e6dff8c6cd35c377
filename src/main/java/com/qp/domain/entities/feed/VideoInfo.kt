/*
 * Defines the feed video entity and carries it across Android process and component boundaries as
 * a Parcelable. writeToParcel puts every property into the Parcel in the same order as the primary
 * constructor's parameters. The private Parcel constructor reads them back in that exact order and
 * passes them in by position. Nested UserInfo, HashtagInfo, ContentUrl and Product values are
 * written by their own writeToParcel and read back through their own CREATOR. Any change to one
 * sequence must be made at the same place in the other, or every later field is read from the
 * wrong bytes.
 */
package com.qp.domain.entities.feed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import java.util.ArrayList
import java.util.HashMap

/**
 * Every parameter has a default, so VideoInfo() builds an empty instance. Because this is a data
 * class, equals and copy cover all of these properties, including the lists and the map. algo is
 * the only read-only property.
 */
data class VideoInfo(
    var commentCount: Int = 0,
    var description: String = "",
    var likeCount: Int = 0,
    var shareCount: Int = 0,
    var thumbnailUrl: String = "",
    var title: String = "",
    var topicId: String = "",
    var user: UserInfo = UserInfo(),
    var userId: String = "",
    var videoId: String = "",
    var viewsCount: Int = 0,
    var taggedUsers: List<UserInfo> = emptyList(),
    var hashtagTitles: List<String> = emptyList(),
    var hashtags: List<HashtagInfo> = emptyList(),
    var status: String = "",
    var isVideoLike: Boolean = false,
    var isVideoLikePending: Boolean = false,
    var viewType: Int = 1,
    val algo: String = "",
    var contentUrl: List<ContentUrl> = emptyList(),
    var contentType: String = "",
    var products: List<Product> = emptyList(),
    var shoppable : Boolean = false,
    var currentContentPosition: Int = 0,
    var id: String = "",
    var soundUrl:String = "",
    var categoryName:String = "",
    var categoryId:String = "",
    var type: String = "",
    var visibility: String = "",
    var videoOwnerName : String = "",
    var topicCreatedAt : String = "",
    var transcodingStatus : String = "",
    var transcodingJobId : String = "",
    var duration : Int = 0,
    var width : Int = 0,
    var height : Int = 0,
    var thumbnailUrls : List<String> = emptyList(),
    var createdAt    : String = "",
    var updatedAt   : String = "",
    var updatedTimestamp   : Long = 0L,
    var deepLink: String = "",
    var shareThumbnail: String = "",
    var gamCustomParams: HashMap<String, String> = hashMapOf(),
    var deeplinkAttached: Boolean = false,
    var deepLinkTitle: String = "",
    var playDuration: Long = 0L,
    var userAction : Int = -1,
    var contentExpiry : String = "",
    var allowedRegions : List<String> = emptyList(),
    var labels : List<String> = emptyList(),
    var commentEnabled: Boolean = false,
    var shareEnabled: Boolean = false,
    var likeEnabled: Boolean = false,
    var downloadEnabled: Boolean = false,
    var soundId: String = "",
    var soundName: String = "",
    var soundThumbnail: String = "",
    var s3Url: String = "",
    var repostCount: Int = 0,
    var repost: Boolean = false,
    var originalVideoId  : String = ""
) : Parcelable {


    // Arguments are positional, so each read must line up with the matching parameter above and
    // with the matching write in writeToParcel. Every String property is non-null and is always
    // written, so readString()!! holds for parcels that writeToParcel produced.
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        UserInfo.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        arrayListOf<UserInfo>().apply {
            // Reads the count that writeToParcel writes just before the tagged users, then reads
            // exactly that many UserInfo records inline. A count of 0 gives an empty list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(UserInfo.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.createStringArrayList()!!,
        arrayListOf<HashtagInfo>().apply {
            // Same count-then-records layout as the tagged users: a count of 2 makes
            // HashtagInfo.CREATOR consume two consecutive hashtag records.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcelableCreator<HashtagInfo>().createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        arrayListOf<ContentUrl>().apply {
            // The count prefix says how many ContentUrl records follow. Reading fewer or more
            // would shift contentType and every later field.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcelableCreator<ContentUrl>().createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        ArrayList<Product>().apply {
            // Products use the same count-prefixed layout and fill the products parameter, which
            // comes before shoppable.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcelableCreator<Product>().createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0,
        parcel.readInt()
        ,parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        hashMapOf<String, String>().apply {
            // Rebuilds the map from the count plus key and value strings that writeToParcel
            // writes. Entry order in the parcel does not matter, because the result is a HashMap
            // again.
            val size = parcel.readInt()
            for (i in 0 until size) {
                put(parcel.readString()!!, parcel.readString()!!)
            }
        },
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!
    ) {
    }

    // Writes all properties in constructor order, with no version or field markers. The layout
    // depends entirely on this sequence matching the private constructor's reads.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(commentCount)
        parcel.writeString(description)
        parcel.writeInt(likeCount)
        parcel.writeInt(shareCount)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(title)
        parcel.writeString(topicId)
        // The user is written inline with no null marker, which is why the constructor calls
        // UserInfo.CREATOR.createFromParcel directly at this position.
        user.writeToParcel(parcel, flags)
        parcel.writeString(userId)
        parcel.writeString(videoId)
        parcel.writeInt(viewsCount)
        // The size is written first so the reader knows how many UserInfo records to consume
        // before hashtagTitles.
        parcel.writeInt(taggedUsers.size)
        taggedUsers.forEach { user ->
            user.writeToParcel(parcel, flags)
        }
        // writeStringList stores the element count and then each string, which
        // createStringArrayList reads back. For example, ["a","b"] becomes 2, "a", "b".
        parcel.writeStringList(hashtagTitles)
        parcel.writeInt(hashtags.size)
        hashtags.forEach { hashtag ->
            hashtag.writeToParcel(parcel, flags)
        }
        parcel.writeString(status)
        // Booleans travel as ints, 1 for true and 0 for false, and are restored with != 0.
        parcel.writeInt(if (isVideoLike) 1 else 0)
        parcel.writeInt(if (isVideoLikePending) 1 else 0)
        parcel.writeInt(viewType)
        parcel.writeString(algo)
        parcel.writeInt(contentUrl.size)
        contentUrl.forEach { url ->
            url.writeToParcel(parcel, flags)
        }
        parcel.writeString(contentType)
        parcel.writeInt(products.size)
        // Each Product writes its own fields. The reader relies on it reading back exactly what it
        // wrote, so that shoppable starts at the right place.
        products.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (shoppable) 1 else 0)
        parcel.writeInt(currentContentPosition)
        parcel.writeString(id)
        parcel.writeString(soundUrl)
        parcel.writeString(categoryName)
        parcel.writeString(categoryId)
        parcel.writeString(type)
        parcel.writeString(visibility)
        parcel.writeString(videoOwnerName)
        parcel.writeString(topicCreatedAt)
        parcel.writeString(transcodingStatus)
        parcel.writeString(transcodingJobId)
        parcel.writeInt(duration)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeStringList(thumbnailUrls)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeLong(updatedTimestamp)
        parcel.writeString(deepLink)
        parcel.writeString(shareThumbnail)
        // The map is written as its size followed by alternating keys and values, so two entries
        // take five writes: 2, key1, value1, key2, value2.
        parcel.writeInt(gamCustomParams.size)
        gamCustomParams.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
        parcel.writeInt(if (deeplinkAttached) 1 else 0)
        parcel.writeString(deepLinkTitle)
        parcel.writeLong(playDuration)
        // userAction defaults to -1 and round-trips unchanged as a plain int.
        parcel.writeInt(userAction)
        parcel.writeString(contentExpiry)
        parcel.writeStringList(allowedRegions)
        parcel.writeStringList(labels)
        parcel.writeInt(if (commentEnabled) 1 else 0)
        parcel.writeInt(if (shareEnabled) 1 else 0)
        parcel.writeInt(if (likeEnabled) 1 else 0)
        parcel.writeInt(if (downloadEnabled) 1 else 0)
        parcel.writeString(soundId)
        parcel.writeString(soundName)
        parcel.writeString(soundThumbnail)
        parcel.writeString(s3Url)
        parcel.writeInt(repostCount)
        // The final properties, repost and originalVideoId, must stay last here and last in the
        // constructor's reads.
        parcel.writeInt(if(repost)1 else 0)
        parcel.writeString(originalVideoId)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that the Android
    // Parcelable machinery looks up. createFromParcel delegates to the private constructor.
    companion object CREATOR : Parcelable.Creator<VideoInfo> {
        override fun createFromParcel(parcel: Parcel): VideoInfo {
            return VideoInfo(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, which the Parcelable
         * machinery fills when reading typed arrays.
         */
        override fun newArray(size: Int): Array<VideoInfo?> {
            return arrayOfNulls(size)
        }
    }
}
