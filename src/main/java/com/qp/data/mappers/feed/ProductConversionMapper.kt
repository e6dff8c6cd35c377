/*
 * Maps a product conversion response DTO to a ProductConversion entity on the given dispatcher.
 * map runs the private converter and wraps its output, or any thrown error, in ResultFromApi.
 */
package com.qp.data.mappers.feed

import com.qp.data.network.dto.feed.conversion.ProductConversionDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.conversion.Data
import com.qp.domain.entities.feed.conversion.ProductConversion
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object ProductConversionMapper {
    suspend fun map(
        productConversionDto: ProductConversionDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<ProductConversion> =
        withContext(dispatcher) {
            try {
                val productConversionResult = productConversionDto.toProductConversion()
                ResultFromApi.success(productConversionResult)
            } catch (e: Throwable) {
                ResultFromApi.failure(e)
            }
        }

    /**
     * Null fields become defaults rather than errors: empty strings for text, -1 for statusCode,
     * false for status and 0 for eventRefId. A null result yields a Data with all four defaults.
     */
    private fun ProductConversionDto.toProductConversion(): ProductConversion {
        return ProductConversion(
            message = this.message ?: "",
            statusCode = this.statusCode ?: -1,
            success = this.success ?: false,
            result = Data(
                assetId = this.result?.assetId ?: "",
                userId = this.result?.userId ?: "",
                event = this.result?.event ?: "",
                eventRefId = this.result?.eventRefId ?: 0
            )
        )
    }
}
