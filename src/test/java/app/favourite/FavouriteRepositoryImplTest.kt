/*
 * Runs the favourites repository and its create, rename and delete use cases against a Backend
 * that setUp starts and tearDown stops, signed in as one passenger. The tests write through the
 * use cases and then read the result back with fetchFavourites, so each check covers a full round
 * trip through the API client. Errors are told apart by result type and then by the backend's
 * error code or HTTP status.
 */
package app.favourite

import alrevel.AlreVelUseCase
import app.booking.NonBlankValidator
import app.core.ApiClient
import app.domain.deletefavourite.DeleteFavouriteUseCaseImpl
import app.result.Outcome
import app.result.Result
import app.validation.ValueValidator
import backend.Backend
import backend.signedInRetrofit
import backend.FavouritesArea
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import app.domain.address.DomainCoordinates
import favourites.FavouriteOperationResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import usecase.createfavourite.CreateFavouriteUseCaseImpl

/**
 * Favourites saved, read, renamed and deleted through the repository and its use cases, against
 * the backend replacement; the naming rules and the error paths they rest on.
 */
class FavouriteRepositoryImplTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own Backend object.
     */
    private val backend = Backend()
    private lateinit var repository: FavouriteRepositoryImpl
    private lateinit var create: CreateFavouriteUseCaseImpl
    /**
     * The padded description drives the naming rule. Trimmed and cut to 30 characters, it gives "1
     * A Very Long Street Name In S".
     */
    private val longStreet = DomainAddress(
        description = "  1 A Very Long Street Name In Some Town, Country  ",
        coordinates = DomainCoordinates(51.5, -0.12),
        types = listOf("street_address"),
    )

    @Before
    fun setUp() {
        // The backend has to be running before signedInRetrofit, because the repository's client
        // is built from it.
        backend.start()
        val retrofit = backend.signedInRetrofit("+447700900002")
        repository = FavouriteRepositoryImpl(ApiClient(ReactionState::class.java, retrofit))
        create = CreateFavouriteUseCaseImpl(repository, ValueValidator(NonBlankValidator()))
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * A result other than SuccessResult fails the cast here, so a failed read stops the test at
     * this point.
     */
    private fun fetch() = runBlocking { (repository.fetchFavourites(0) as Result.SuccessResult).data }

    @Test
    fun savedFavouritesAreReadBackRenamedAndDeleted() = runBlocking {
        // A home favourite given no name is read back further down with an empty name.
        val home = create.createFavourite(longStreet, DomainFavouriteType.HOME, null)
        assertTrue(home is FavouriteOperationResult.SuccessState)
        // A custom favourite without a usable name is named after its address, cut to 30 characters.
        val custom = create.createFavourite(longStreet, DomainFavouriteType.CUSTOM, "   ") as FavouriteOperationResult.SuccessState
        assertEquals("1 A Very Long Street Name In S", custom.favourite.name)

        val saved = fetch()
        // The null name given to HOME comes back as the empty string.
        assertEquals("", saved.home!!.name)
        assertEquals(51.5, saved.home!!.address.coordinates!!.latitude, 0.0)
        assertNull(saved.work)
        assertEquals(listOf("1 A Very Long Street Name In S"), saved.customs.map { it.name })

        // The name is changed in place with surrounding spaces; the read-back below expects it
        // trimmed to "Gym".
        val renamed = saved.customs.single().apply { name = " Gym " }
        assertEquals(Outcome.Empty, AlreVelUseCase(repository, ValueValidator(NonBlankValidator())).alreVel(renamed))
        assertEquals("Gym", fetch().customs.single().name)

        assertEquals(Outcome.Empty, DeleteFavouriteUseCaseImpl(repository).deleteFavourite(saved.home!!))
        assertNull(fetch().home)
    }

    @Test
    fun theCustomLimitIsToldApartFromOtherErrors() = runBlocking {
        // With a limit of one custom favourite, the first create succeeds and the second is
        // refused.
        backend.area<FavouritesArea>().customLimit = 1
        create.createFavourite(longStreet, DomainFavouriteType.CUSTOM, "Gym")
        val refused = create.createFavourite(longStreet, DomainFavouriteType.CUSTOM, "Pool")
        // The limit refusal has its own result type, which carries the backend's code.
        assertEquals("FAVORITE-ADDRESS-SERVICE-05", (refused as FavouriteOperationResult.FavouriteLimitErrorState).error!!.code)

        // An address with no description is refused with 400 as a plain ErrorState, not a limit
        // error.
        val noAddress = create.createFavourite(DomainAddress(description = null), DomainFavouriteType.WORK, "Office")
        assertEquals(400, (noAddress as FavouriteOperationResult.ErrorState).error!!.httpStatusCode)
    }

    @Test
    fun favouritesWithoutAnIdAreNotSentAndFailuresComeBackAsErrors() = runBlocking {
        val unsaved = DomainFavourite(name = "Gym", address = longStreet, type = DomainFavouriteType.CUSTOM)
        val failed = DeleteFavouriteUseCaseImpl(repository).deleteFavourite(unsaved)
        // With no id, the use case fails with this message.
        assertEquals("Unable to delete a favourite without an id.", (failed as Outcome.Failure).error!!.message)

        val gone = DeleteFavouriteUseCaseImpl(repository).deleteFavourite(unsaved.copy(id = "favourite-1"))
        // An id the backend does not hold comes back as a 404 failure.
        assertEquals(404, (gone as Outcome.Failure).error!!.httpStatusCode)

        // With the backend stopped, the fetch returns an ErrorResult instead of throwing.
        backend.stop()
        assertTrue(repository.fetchFavourites(0) is Result.ErrorResult)
    }
}
