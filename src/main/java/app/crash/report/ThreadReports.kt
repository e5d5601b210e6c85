package app.crash.report

/**
 * Collects the report entries for the threads of one report, in insertion order.
 */
internal class ThreadReports {
    val events: ArrayList<ReportEntry> = arrayListOf()

}
