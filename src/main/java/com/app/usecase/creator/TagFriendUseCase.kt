/*
 * Declares the contract for loading a page of taggable friends from CreatorParams as a
 * single-result Flow.
 */
package com.app.usecase.creator

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.CreatorParams
import com.qp.domain.entities.creator.tagUser.TagFriendList
import kotlinx.coroutines.flow.Flow

interface TagFriendUseCase: UseCase<CreatorParams, Flow<ResultFromApi<TagFriendList>>>
