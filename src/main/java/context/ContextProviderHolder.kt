/*
 * Holds an ActivityContextHolder, exposed as the public contextProvider property.
 */
package context

import activitytracking.ActivityContextHolder

class ContextProviderHolder(val contextProvider: ActivityContextHolder)
