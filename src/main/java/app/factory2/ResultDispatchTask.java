/*
 * When invoked, builds a ResultHolder.Callback from the listener, the callback and the state
 * callback's data source, and posts it to the holder's event bus on the holder's executor. It then
 * hands the argument and the state callback's value, with the same listener and callback, to the
 * holder's dispatcher. Posting always comes before dispatching, and Unit is returned so the task
 * can serve as a Kotlin Function0.
 */
package app.factory2;

import kotlin.Unit;

import datasource.ManageBookingNetworkDataSource;

import kotlin.jvm.functions.Function0;

public final class ResultDispatchTask implements Function0 {
    public final ResultCallback.Handler callback;
    public final Object argument;
    public final ResultHolder holder;
    public final ResultListener.Entry listener;
    public final ResultCallback.Stateful.Handler stateCallback;

    public ResultDispatchTask(ResultHolder holder, ResultListener.Entry listener, ResultCallback.Handler callback,
                              ResultCallback.Stateful.Handler stateCallback, Object argument) {
        this.holder = holder;
        this.listener = listener;
        this.callback = callback;
        this.stateCallback = stateCallback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        ResultCallback.Stateful.Handler stateCallback = this.stateCallback;
        // stateCallback is read without a null check, so a null handler throws
        // NullPointerException here, before anything is posted or dispatched.
        ManageBookingNetworkDataSource remoteErrorSource = stateCallback.dataSource;

        ResultHolder.Callback task = new ResultHolder.Callback(this.listener, this.callback, remoteErrorSource);

        ResultHolder holder = this.holder;
        holder.eventBus.post(task, holder.executor);

        // Hand the state value to the holder's dispatcher
        Object value = stateCallback.value;
        Object argument = this.argument;
        WrappedObserver observer = holder.dispatcher;

        observer.dispatch(argument, value, this.listener, this.callback);

        return Unit.INSTANCE;
    }
}
