package app.ui.components2

import backend.Backend
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PainterWithLabelTest {

    /**
     * A new passenger's address search (the add-favourite flow's first step) has nothing to list:
     * its empty state is the picture above its label, in one column.
     */
    @Test
    fun anAddressSearchWithNothingToListShowsItsPictureAboveItsLabel() {
        val (host, screen) = openAddressSearch("+447700900091")
        val label = host.getString(2131951670)
        val column = screen.rootNode().requireText(label).parent!!
        assertEquals(screen.printTree(), listOf("Image", "Text"), column.children.map { it.name })
        assertEquals(screen.printTree(), "drawable_7f070142", column.children[0].describe().substringAfter("image(").substringBefore(")"))
    }

    @After
    fun close() = Sentry.close()

    /** The graph's API clients read the backend's address when the application builds them, so it starts first. */
    companion object {
        @BeforeClass @JvmStatic fun backend() = Backend.shared.let { }
    }
}
