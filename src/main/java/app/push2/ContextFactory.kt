package app.push2

import app.favourites.ScopesStorageFactory
import app.session3.Session2 as SessionManager
import kotlin.jvm.functions.Function0

internal class ContextFactory(private val context: SessionManager) : Function0<ScopesStorageFactory?> {
    /**
     * Every call returns the ScopesStorageFactory object, never null.
     */
    override fun invoke(): ScopesStorageFactory? {
        return ScopesStorageFactory
    }
}
