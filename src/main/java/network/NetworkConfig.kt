package network

/**
 * The chat SDK's network settings that its init params carry. The init params make it with the
 * defaults and nothing reads a setting of it, so it holds none.
 */
class NetworkConfig
