package app.blocking

import api.ApiRequest

/** A chat API request that holds the session's request queue while it is sent. */
interface BlockingRequest : ApiRequest
