package q3;

import java.util.List;

/**
 * Stand-in for a library class under its short name (q3.e_2), with the members the files use: two
 * queues of pending tasks (d and e), each task a function that answers a list; PendingTasksRunner
 * and PendingTasksFinisher run a queue and then empty it.
 */
public class e_2 {
    public List d = kotlin.collections.EmptyList.INSTANCE;
    public List e = kotlin.collections.EmptyList.INSTANCE;
}
