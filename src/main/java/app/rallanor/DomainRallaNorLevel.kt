package app.rallanor

/** How urgent a passenger message is; the pickup screen picks its banner by it. */
enum class DomainRallaNorLevel {
    Info, Warning, Error
}
