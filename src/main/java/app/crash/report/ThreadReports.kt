/*
 * Keeps a mutable, initially empty list of thread dumps, imported here as ReportEntry.
 */
package app.crash.report

import app.crash.model.ThreadDump as ReportEntry

internal class ThreadReports {
    val events: ArrayList<ReportEntry> = arrayListOf()

}
