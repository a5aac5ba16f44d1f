/*
 * Saves, changes, lists, deletes and reopens projects through the main screen and
 * ProjectsActivity, with the checked image already open. saveAsNew goes through the save menu and
 * name dialog, then waits until the model holds the name and the dialog has closed. The projects
 * screen is built from the intent the app started for a result. Its result is then fed back to the
 * main activity to check which project loads.
 */
package welvolix.gridmakeroffline

import androidx.compose.ui.semantics.SemanticsActions
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import welvolix.gridmakeroffline.Ui.model
import welvolix.gridmakeroffline.data.AppDatabase
import welvolix.gridmakeroffline.ui.activities.main.MainActivity
import welvolix.gridmakeroffline.ui.activities.projects.ProjectsActivity

/** Jobs 9 and 10: projects saved, changed, listed, deleted and opened, through Room and Hilt. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProjectsTest {

    private val activity: MainActivity = Ui.startMain().also { Ui.openImage(it) }
    private val model = activity.model()
    private val state get() = model.projectState.value

    private fun saveAsNew(name: String) {
        Ui.tap("Save")
        Ui.tap("Save as new project")
        Ui.type(name)
        Ui.tap("OK")
        Ui.waitUntil { state.name == name && !model.isProjectNameDialogShowing }
    }

    /**
     * Clicks the right neighbour of the "Grid n" label, raising the count by one.
     */
    private fun plus() = Ui.click(Ui.neighbours("Grid ${state.count.intValue}").second)

    @Test
    fun projectsAreSavedChangedListedDeletedAndOpened() {
        Ui.tap("Grid")
        saveAsNew("First")
        val first = state.id
        // A positive id means the database gave the project a row; before any save the id is 0.
        assertTrue(first > 0)
        plus()
        plus()
        Ui.tap("Diagonal")
        Ui.tap("Save")
        Ui.tap("Save project changes")
        Ui.waitUntil { !model.isSaveDialogShowing }

        // The count goes from 12 to 13 and Diagonal turns off, but only "Second" is saved with
        // them. "First" keeps 12 and Diagonal on, as checked when it reopens.
        plus()
        Ui.tap("Diagonal")
        saveAsNew("Second")
        assertTrue(state.id > first)

        Ui.tap("Open")
        Ui.tap("Project")
        val request = shadowOf(activity).nextStartedActivityForResult
        val projects = Robolectric.buildActivity(ProjectsActivity::class.java, request.intent).setup().get()
        // Node lookups now search the projects activity's windows, not the main one's.
        Ui.current = projects
        Ui.waitUntil { Ui.has("Second") && Ui.has("First") }
        assertTrue(Ui.has("Grid: 13"))

        // The bin is the clickable at the end of the project's row.
        val row = Ui.node("Second").boundsInRoot
        // The bin is the last small clickable whose centre lies within 60 px of the "Second" row.
        val bin = Ui.nodes().last {
            it.config.contains(SemanticsActions.OnClick) && it.boundsInRoot.width < 150 &&
                it.boundsInRoot.center.y in row.top - 60..row.bottom + 60
        }
        Ui.tap(bin)
        Ui.waitUntil { !Ui.has("Second") }

        Ui.tap("First")
        assertTrue(projects.isFinishing)
        Ui.current = activity
        // The result the projects activity set on finishing is passed to the main activity, which
        // loads the chosen project.
        shadowOf(activity).receiveResult(request.intent, shadowOf(projects).resultCode, shadowOf(projects).resultIntent)
        Ui.waitUntil { state.id == first && model.bitmapForDrawing != null }
        assertEquals("First", state.name)
        assertEquals(12, state.count.intValue)
        assertTrue(state.isDiagonalGrid.value)
        assertEquals("content", state.originalUri.value.scheme)
    }

    @Test
    fun emptyListShowsItsEmptyState() {
        Ui.tap("Open")
        Ui.tap("Project")
        val request = shadowOf(activity).nextStartedActivityForResult
        Ui.current = Robolectric.buildActivity(ProjectsActivity::class.java, request.intent).setup().get()
        Ui.waitUntil { Ui.has("No saved projects yet") }
    }

    @Test
    fun blankNameOrNoSavedProjectSavesNothing() {
        Ui.tap("Save")
        Ui.tap("Save as new project")
        // A name of only spaces is refused: the dialog stays open and no id is given.
        Ui.type("  ")
        Ui.tap("OK")
        Ui.idle()
        assertTrue(model.isProjectNameDialogShowing)
        assertEquals(0L, state.id)
        Ui.tap("CANCEL")
        assertFalse(model.isProjectNameDialogShowing)

        Ui.tap("Save")
        Ui.tap("Save project changes")
        Ui.idle()
        // "Save project changes" with no saved project writes nothing. The first emission of the
        // projects flow shows an empty table.
        val saved = runBlocking { AppDatabase.getInstance(activity).getProjects().getAll().first() }
        assertEquals(emptyList<Any>(), saved)
    }
}
