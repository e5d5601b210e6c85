/*
 * Gives syncs that page through API calls a shared lifecycle and request handling. A subclass
 * implements run, moves itself to RUNNING and sends requests through requestOrThrow.
 * requestOrThrow blocks on the queued future and rejects the response if the sync stopped running
 * meanwhile. dispose cancels the in-flight future, and all state changes are guarded by _lock.
 */
package app.sync

import app.async.ApiResult
import app.data.ChannelManager
import exception.ApiException
import app.logging2.Logger2
import com.google.gson.JsonObject
import api.ChannelApiRequest
import sdk.connection.SendbirdContext
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

abstract class BaseSync<T>(
    protected val services: SendbirdContext,
    protected val channelManager: ChannelManager
) {

    /**
     * DONE and DISPOSED are final: changeLifeCycle refuses to leave them and checkValid throws
     * once either is reached.
     */
    enum class LifeCycle {
        DISPOSED,
        CREATED,
        RUNNING,
        DONE,
    }

    interface Callback<T> {
        fun onResult(result: T)
    }

    protected var pendingFuture: Future<ApiResult<JsonObject>>? = null
        private set
    protected val _lock = Any()
    var lifeCycle = LifeCycle.CREATED
        protected set

    protected abstract fun getLogTag(): String

    /**
     * A change from DONE or DISPOSED is only logged, so a sync disposed mid-run keeps DISPOSED
     * when the subclass later asks for DONE.
     */
    protected fun changeLifeCycle(lifeCycle: LifeCycle) {
        synchronized(_lock) {
            if (this.lifeCycle == lifeCycle) {
                return
            }
            if (this.lifeCycle == LifeCycle.DONE || this.lifeCycle == LifeCycle.DISPOSED) {
                Logger2.info("""Already finished(${this.lifeCycle}). Can't change to $lifeCycle.""")
                return
            }
            this.lifeCycle = lifeCycle
        }
    }

    protected abstract fun run(callback: Callback<T>)

    /** Runs the sync, telling [callback] of its results. */
    @Throws(ApiException::class)
    fun start(callback: Callback<T>) = run(callback)

    @Throws(ApiException::class)
    protected open fun checkValid() {
        Logger2.debug(">> BaseSync::checkValid()")
        if (this.lifeCycle == LifeCycle.DONE || this.lifeCycle == LifeCycle.DISPOSED) {
            throw ApiException("Already finished($lifeCycle).", 800100)
        }
    }

    /**
     * cancel(true) makes a thread blocked in requestOrThrow's get stop waiting with an exception
     * instead of a result.
     */
    fun dispose() {
        Logger2.debug("${getLogTag()} disposing $this. future: ${this.pendingFuture}")
        changeLifeCycle(LifeCycle.DISPOSED)
        this.pendingFuture?.cancel(true)
        this.pendingFuture = null
    }

    /**
     * Sync requests will be stopped when disposed.
     */
    @Throws(InterruptedException::class, ExecutionException::class, ApiException::class)
    protected fun requestOrThrow(request: ChannelApiRequest): ApiResult<JsonObject> {
        Logger2.debug(getLogTag() + " requestOrThrow")
        // The state is checked and the future recorded under the lock. So dispose either comes
        // before the request is sent or finds the future and cancels it.
        val future = synchronized(_lock) {
            // isRunning goes through checkValid, so DONE or DISPOSED throw ApiException here, and
            // only CREATED reaches this InterruptedException.
            if (!isRunning()) {
                throw InterruptedException(
                    "Loading.. $this is disposed before completed. (request=$request)"
                )
            }
            services.requestQueue.sendRequest(request, null).also {
                this.pendingFuture = it
            }
        }
        val result = future.get()
        if (result == null) {
            throw InterruptedException(
                "$this is disposed, future cleared before get(). (request=$request)"
            )
        }
        this.pendingFuture = null

        // A dispose that happened while waiting ends here with an exception, so the response never
        // reaches the subclass.
        if (!isRunning()) {
            throw InterruptedException(
                "$this is disposed, response discarded (request=$request)"
            )
        }
        return result
    }

    protected open fun isRunning(): Boolean {
        checkValid()
        return lifeCycle == LifeCycle.RUNNING
    }

    override fun toString(): String {
        return "BaseSync(future=$pendingFuture, lifeCycle=$lifeCycle)"
    }
}
