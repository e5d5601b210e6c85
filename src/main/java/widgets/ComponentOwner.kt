package widgets

/**
 * Something that holds an on-screen component and can close it.
 */
interface ComponentOwner
