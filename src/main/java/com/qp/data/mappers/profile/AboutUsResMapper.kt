/*
 * Maps an about-us response into AboutUsDetails, which holds only its URL plus the status fields.
 * It runs on the given dispatcher and returns success, or a failure carrying any thrown error.
 */
package com.qp.data.mappers.profile

import com.qp.data.network.dto.profile.AboutUsResDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.AboutUsDetails
import com.qp.domain.entities.profile.AboutUsUrl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object AboutUsResMapper {
    suspend fun map(
        aboutUsResDto: AboutUsResDto,
        dispatcher: CoroutineDispatcher,
    ): ResultFromApi<AboutUsDetails> =
        withContext(dispatcher) {
            return@withContext try {
                val mapped = AboutUsDetails(
                    aboutUsUrl = AboutUsUrl(url = aboutUsResDto.urlResDto?.url.orEmpty())
                ).apply {
                    this.status = aboutUsResDto.status
                    this.statusMessage = aboutUsResDto.statusMessage
                    this.statusCode = aboutUsResDto.statusCode
                }
                ResultFromApi.success(mapped)
            } catch (th: Throwable) {
                ResultFromApi.failure(th)
            }
        }
}
