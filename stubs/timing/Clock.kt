/*
 * Stand-in for the clock that Sentry's ANR watchdog hands its tick (ResetTimerTask's second
 * constructor takes it and keeps nothing of it); no line calls a member.
 */
package timing

interface Clock
