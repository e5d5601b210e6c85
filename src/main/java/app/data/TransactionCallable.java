/*
 * Adapts a task body to Callable: each call runs the body through the data source's runDbJob
 * together with the stored serializable value and returns runDbJob's result.
 */
package app.data;

import java.io.Serializable;
import java.util.concurrent.Callable;

public final class TransactionCallable implements Callable {
    public final BaseDataSource $db;

    public final Serializable $value;

    public final BaseDataSource.TaskBody $body;

    public TransactionCallable(BaseDataSource baseDataSource, BaseDataSource.TaskBody taskBody, Serializable serializable) {
        this.$db = baseDataSource;
        this.$body = taskBody;
        this.$value = serializable;
    }

    @Override
    public final Object call() {
        BaseDataSource baseDataSource = this.$db;
        BaseDataSource.TaskBody taskBody = this.$body;
        // Nothing runs at construction; the work happens only when call is invoked.
        return baseDataSource.runDbJob(this.$value, taskBody);
    }
}
