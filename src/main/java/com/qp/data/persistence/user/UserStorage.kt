/*
 * Declares read-write storage for the current user's profile data, which can be null, and for
 * several boolean posting, community and draft-screen flags.
 */
package com.qp.data.persistence.user

import com.qp.domain.entities.profile.UserDataInfo

 /**
 * Use : This interface file is used for saving the user data and user flags
 *
 */

interface UserStorage {
    var userDataInfo: UserDataInfo?
    var isFaceBookPost: Boolean
    var isInstaPost: Boolean
    var inviteOnlyCreation: Boolean
    var isClosedCommunity: Boolean
    var isDraftScreen: Boolean

}
