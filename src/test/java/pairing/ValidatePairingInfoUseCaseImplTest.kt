/*
 * Drives the pairing use cases against a backend that is started for each test and signed in as
 * one phone number. The flow runs in a fixed order because each step needs the id or code the
 * previous one produced: fetch a started trip by its reference, confirm it to get a pairing intent
 * id, resend a code to that intent, then validate the code the backend recorded. The booking
 * repository is kept in memory and handed to the validator through CurrentBookingHolder. The tests
 * then read its currentState to see what validation stored.
 */
package pairing

import app.booking.current.CurrentBookingHolder
import app.booking2.InMemoryBookingRepository
import app.core.ApiClient
import app.pairing.PairingCodeValidator
import app.pairing.network.PairingApi
import app.pairing.network.PairingNetworkDataSource
import app.pairing2.ResendPairingCodeUseCaseImpl
import app.pairing3.ConfirmPairingInfoUseCaseImpl
import app.result.Result
import app.status.Outcome
import app.status.Process
import app.status.Stage
import backend.Backend
import backend.signedInRetrofit
import backend.PairingArea
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * Pairing with a trip already under way: its reference finds it, a code is sent, and the right
 * code ties the booking to the passenger; the checks before any call and the error paths.
 */
class ValidatePairingInfoUseCaseImplTest {
    private val backend = Backend()
    private lateinit var pairing: PairingNetworkDataSource
    private val bookings = InMemoryBookingRepository()
    private lateinit var validate: ValidatePairingInfoUseCaseImpl

    @Before
    fun setUp() {
        backend.start()
        val retrofit = backend.signedInRetrofit("+447700900004")
        pairing = PairingNetworkDataSource(ApiClient(PairingApi::class.java, retrofit))
        // JUnit makes a new instance for each test method, so every test gets a fresh repository,
        // data source and validator.
        validate = ValidatePairingInfoUseCaseImpl(pairing, PairingCodeValidator(), CurrentBookingHolder(bookings))
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theRightCodePairsTheTripAndKeepsItsBooking() = runBlocking {
        backend.area<PairingArea>().startTrip("KERB-1")
        val found = (pairing.fetchPairingInfo("KERB-1") as Result.SuccessResult).data.single()
        assertEquals("fleet-1", found.fleetId)

        val intent = (ConfirmPairingInfoUseCaseImpl(pairing).confirmPairingInfo(found.bookingReferenceId, found.fleetId) as Outcome.Success).data.id
        assertEquals(Stage.Idle, ResendPairingCodeUseCaseImpl(pairing).resendPairingCode(intent))
        // sentCodes maps an intent id to the code the backend sent; the !! fails the test if the
        // resend left no code for this intent.
        val code = backend.area<PairingArea>().sentCodes[intent]!!

        // A correct code reports Process.Cancelled. The stored booking then carries the pairing
        // intent id.
        assertEquals(Process.Cancelled, validate.validatePairingInfo(code, intent))
        val paired = (bookings.currentState() as Result.SuccessResult).data
        assertEquals(intent, paired.pairingIntentId)
        // Not placed yet: the passenger places it from the finalization.
        assertEquals(null, paired.bookingId)
    }

    @Test
    fun codesAreCheckedBeforeTheyAreSentAndWrongOnesFail() = runBlocking {
        // Malformed input gives an error value rather than an exception: a code containing a
        // letter, a null code, and a null booking reference.
        assertTrue(validate.validatePairingInfo("12a4", "pairing-1") is Process.Error)
        assertTrue(validate.validatePairingInfo(null, "pairing-1") is Process.Error)
        assertTrue(ConfirmPairingInfoUseCaseImpl(pairing).confirmPairingInfo(null, "fleet-1") is Outcome.Error)

        backend.area<PairingArea>().startTrip("KERB-2")
        val intent = (ConfirmPairingInfoUseCaseImpl(pairing).confirmPairingInfo("KERB-2", "fleet-1") as Outcome.Success).data.id
        ResendPairingCodeUseCaseImpl(pairing).resendPairingCode(intent)
        // A well-formed code that is not the one sent fails. The repository stays in its error
        // state, so nothing was stored.
        assertTrue(validate.validatePairingInfo("000000", intent) is Process.Error)
        assertTrue(bookings.currentState() is Result.ErrorResult)
    }
}
