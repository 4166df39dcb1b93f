/*
 * Exposes BAM operations as cold flows, so each service call runs only when a collector collects.
 * Fetching details converts the response through BAMConverter, while setup turns the service
 * response into a Result.
 */
package de.rennetra.dalnevia.network.features.bam

import de.rennetra.dalnevia.bam.model.BAMDetails
import de.rennetra.dalnevia.network.convertAPIResponse
import de.rennetra.dalnevia.utils.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BAMInteractorImpl(
    val service: BAMService,
    val converter: BAMConverter
) : BAMInteractor {
    override fun getBAMDetails(): Flow<BAMDetails> {
        return flow {
            // Without flowOn this call runs in the collector's context, and any service exception
            // reaches the collector.
            emit(converter.convertToBAMDetails(service.getBAMDetails()))
        }
    }

    /**
     * flowOn moves the service call onto the IO dispatcher.
     */
    override fun setupBAMInfo(): Flow<Result<Boolean>> = flow {
        val response = service.setupBAMInfo()
        emit(convertAPIResponse(response, SetupBAMResponse()))
    }.flowOn(Dispatchers.IO)
}
