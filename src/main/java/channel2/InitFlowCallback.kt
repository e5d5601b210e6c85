package channel2

import exception.ApiException
import kotlinx.coroutines.channels.ProducerScope
import sdk.migration.MigrationState

class InitFlowCallback(private val producerScope: ProducerScope<MigrationState>) : SdkCallback
{
    override fun onSuccess()
    {
        // Success is the last value; the flow then completes.
        producerScope.sendAndClose(MigrationState.Success)
    }

    override fun onCancelled()
    {
        // The cache database's upgrade has begun: sent without closing, so the flow stays open.
        producerScope.trySend(MigrationState.Migrating)
    }

    override fun onError(exception: ApiException)
    {
        // Errors close the flow, and collectors get the exception.
        producerScope.close(exception)
    }
}
