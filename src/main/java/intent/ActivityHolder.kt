/*
 * Holds an ActivityContextHolder in a public property and adds nothing else.
 */
package intent

import activitytracking.ActivityContextHolder

class ActivityHolder(val activityProvider: ActivityContextHolder)
