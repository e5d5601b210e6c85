/*
 * Defines the four outcomes of a fleet lookup: fleets found, a general error, no coverage and no
 * offers. Each variant compares by value and is equal when its payload is equal. Its hashCode
 * comes from that payload, so equal results hash alike. The payload-free NoCoverageError is a
 * single object with a fixed hash.
 */
package app.coverage

import app.booking.domain.Fleets
import error.AppError

sealed class CoverageResult {

    /**
     * Carries the fetched fleets; its toString prints as Success rather than the class name.
     */
    class SuccessResult(val data: Fleets) : CoverageResult() {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is SuccessResult) {
                return false
            }

            val other = other as SuccessResult

            if (data != other.data) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }

        override fun toString(): String {
            return "Success(data=${data})"
        }
    }

    /**
     * General failure; toCoverageResult builds it with only the message of the underlying error.
     */
    class ErrorResult(val error: AppError) : CoverageResult() {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is ErrorResult) {
                return false
            }

            val other = other as ErrorResult

            if (error != other.error) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun toString(): String {
            return "Error(error=${error})"
        }
    }

    /**
     * As an object, it passes the identity check only with itself, and the later type check can
     * only accept that same instance.
     */
    object NoCoverageError : CoverageResult() {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is NoCoverageError) {
                return false
            }


            return true
        }

        override fun hashCode(): Int {
            return 1292169650
        }

        override fun toString(): String {
            return "NoCoverageError"
        }
    }

    /**
     * Keeps the full error returned for the NO_OFFERS_FOUND code, so callers still see its code
     * and message.
     */
    class NoOffersError(val error: AppError) : CoverageResult() {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is NoOffersError) {
                return false
            }

            val other = other as NoOffersError

            if (error != other.error) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun toString(): String {
            return "NoOffersError(error=${error})"
        }
    }
}
