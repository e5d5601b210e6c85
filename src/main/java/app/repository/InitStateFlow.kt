/*
 * Turns the SDK's migration states into connection statuses. The wrapping collector writes each
 * status into the repository's statusFlow and then emits it downstream, so the repository and any
 * collector see the same sequence. Migrating maps straight to Migrating, while Success first runs
 * two task-queue setup calls.
 */
package app.repository

import logging.ChannelScreenLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sdk.connection.ConnectionStatus
import sdk.migration.MigrationState
import sdkinfo.AppInfo
import sdkinfo.Platform
import sdkinfo.SdkInfo

internal class InitStateFlow(
    private val upstream: Flow<MigrationState>,
    private val repository: DefaultSendbirdChatRepository,
    private val appInfo: AppInfo,
) : Flow<ConnectionStatus> {

    override suspend fun collect(collector: FlowCollector<ConnectionStatus>) = upstream.collect(
        collector = InitStateCollector(
            downstream = collector,
            repository = repository,
            appInfo = appInfo
        )
    )

    private class InitStateCollector(
        private val downstream: FlowCollector<ConnectionStatus>,
        private val repository: DefaultSendbirdChatRepository,
        private val appInfo: AppInfo
    ) : FlowCollector<MigrationState> {

        override suspend fun emit(value: MigrationState) {
            when (value) {
                MigrationState.Migrating -> {
                    ChannelScreenLogger.d(TAG, ">> Migrating")
                    ConnectionStatus.Migrating.also { repository.statusFlow.value = it }
                }
                MigrationState.Success -> {
                    ChannelScreenLogger.d(TAG, ">> Success")
                    // Each setup call is wrapped in runCatching, so a failure there is dropped and
                    // init still reports Success.
                    runCatching { repository.taskQueue.allowUniqueNotificationBadge() }
                    runCatching {
                        repository.taskQueue.changeSendbirdSetting(
                            listOf(SdkInfo(appInfo, Platform.ANDROID, "1.2.0"))
                        )
                    }
                    // Set only after both setup calls, so a connect waiting for Success starts
                    // after they have run.
                    ConnectionStatus.Success.also { repository.statusFlow.value = it }
                }
            }.also { status -> downstream.emit(status) }
        }
    }
}
