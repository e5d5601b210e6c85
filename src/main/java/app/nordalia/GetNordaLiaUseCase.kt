/*
 * Fetches entries for the device's default language and returns the last one, or null if none.
 */
package app.nordalia

import app.rallanor.DomainRallaNor
import app.valrevia.NordaLiaRepositoryImpl
import java.util.Locale

class GetNordaLiaUseCase(private val repository: NordaLiaRepositoryImpl) {

    suspend fun fetchLastRallaNor(): DomainRallaNor? {
        return repository.getNordaLia(Locale.getDefault().language).lastOrNull()
    }

}
