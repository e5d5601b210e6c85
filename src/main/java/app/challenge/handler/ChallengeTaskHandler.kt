package app.challenge.handler

import app.challenge.model.ChallengeTasks

/** Takes the card challenge's tasks in the order they come. */
class ChallengeTaskHandler {

    @JvmField
    val queue = TaskQueue()

    /** The challenge's tasks, first in, first out. */
    class TaskQueue {
        private val tasks = ArrayDeque<ChallengeTasks>()

        fun enqueue(task: ChallengeTasks) {
            tasks.addLast(task)
        }
    }
}
