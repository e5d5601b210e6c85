/*
 * Runs the wrapped SignupFlowCollector with a null argument, suspending until it returns.
 */
package linksignup

import signupflow.SignupFlowCollector

class LinkSignupCollector(
    val collector: SignupFlowCollector
) {

    suspend fun collect() { collector.collect(null) }
}
