package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.mapsplatform.transportation.consumer.ConsumerApi;

/**
 * The consumer view model's client of the consumer API: {@link #connect} completes with a client
 * once the ConsumerApi singleton has finished initializing, and its component hands that API out.
 */
final class ConsumerApiClient {
    private final Component component;

    private ConsumerApiClient(ConsumerApi consumerApi) {
        this.component = new Component(consumerApi);
    }

    static Task connect() {
        return ConsumerApi.getInstance().onSuccessTask(consumerApi -> Tasks.forResult(new ConsumerApiClient(consumerApi)));
    }

    Component getComponent() {
        return component;
    }

    /** What the connected client holds. */
    static final class Component {
        private final ConsumerApi consumerApi;

        Component(ConsumerApi consumerApi) {
            this.consumerApi = consumerApi;
        }

        ConsumerApi getConsumerApi() {
            return consumerApi;
        }
    }
}
