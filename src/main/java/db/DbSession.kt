package db

/** A data-access object of the chat SDK's local cache, handed to each database job that runs on it. */
interface DbSession
