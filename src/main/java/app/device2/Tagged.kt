package app.device2

/**
 * Something that carries a developer provided tag.
 */
interface Tagged {

    /**
     * A developer provided tag.
     */
    var tag: String
}
