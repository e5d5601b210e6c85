/*
 * Holds an ApplicationHolder, exposed as the public client property.
 */
package gateway

import app.auth.ApplicationHolder

class GatewayHolder(val client: ApplicationHolder)
