/*
 * Handles tasks that a ThreadPoolExecutor refuses. It logs an ERROR entry to both the maintainer
 * and telemetry targets, tagged with an "executor.context" value of "upload". The rejected task is
 * not run or retried here.
 */
package app.logging5;

import kotlin.Unit;

import collections.ListUtils;

import common.Checks;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

import app.booking.AppLogger;

import maps.MapUtils;

import sdkcore.CoreContext;

import support.IndexedLambda;

public final class LoggingRejectionHandler implements RejectedExecutionHandler {

    public final AppLogger logger;

    public LoggingRejectionHandler(AppLogger logger, CoreContext coreContext) {
        this.logger = logger;
    }

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        AppLogger appLogger = this.logger;
        Checks.checkNotNullParameter(appLogger, "$logger");
        // A null runnable is ignored, so nothing is logged for it.
        if (runnable != null) {
            appLogger.log(AppLogger.Level.ERROR, ListUtils.listOf(new AppLogger.Target[]{AppLogger.Target.MAINTAINER, AppLogger.Target.TELEMETRY}), new IndexedLambda(runnable, 2), null, false, MapUtils.mapOf("executor.context", "upload"));
            Unit unit = Unit.INSTANCE;
        }
    }
}
