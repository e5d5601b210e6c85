package app.push2

import app.favourites.ScopesStorageFactory
import kotlin.jvm.functions.Function0

class ContextFactory(private val context: SessionManager) : Function0<ScopesStorageFactory?> {
    /**
     * Every call returns a new ScopesStorageFactory, never null.
     */
    override fun invoke(): ScopesStorageFactory? {
        return ScopesStorageFactory()
    }
}
