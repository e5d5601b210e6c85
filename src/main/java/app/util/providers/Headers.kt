package app.util.providers

/** A response's headers: each name with its values, in the order they came. */
class Headers(val map: Map<String, List<String>>)
