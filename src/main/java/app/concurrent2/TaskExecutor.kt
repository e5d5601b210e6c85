/*
 * Declares an ExecutorService type with a nested, empty listener interface.
 */
package app.concurrent2

import java.util.concurrent.ExecutorService

interface TaskExecutor : ExecutorService {
    interface ExecutorListener
}
