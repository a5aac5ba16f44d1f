/*
 * Robolectric tests of project storage. One test inserts a ProjectSavableModel through the DAO and
 * reads the raw row with plain SQL to check column names and encodings. It then updates the row,
 * reads it back through getAll and deletes it. The other test round-trips a ProjectStateModel
 * through toProjectSavableModel and back, checking the fields whose names differ between the two
 * models.
 */
package welvolix.gridmakeroffline

import android.net.Uri
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import welvolix.gridmakeroffline.data.AppDatabase
import welvolix.gridmakeroffline.data.enums.CropOrientation
import welvolix.gridmakeroffline.data.enums.CropType
import welvolix.gridmakeroffline.data.models.ProjectSavableModel
import welvolix.gridmakeroffline.data.models.ProjectStateModel

/** The rules projects rest on: the DAO's columns and the two models' conversions. */
@RunWith(RobolectricTestRunner::class)
class DataTest {

    /** Room refuses the main thread. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Checked as a string in the raw row and by equality after each conversion.
     */
    private val image = Uri.parse("content://welvolix.gridmakeroffline.cropper.fileprovider/my_images/a.png")

    @Test
    fun daoWritesEachFieldToItsColumnAndReadsItBack() {
        // The test uses the app's own database from getInstance, not a separate in-memory one.
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        val dao = db.getProjects()
        val project = ProjectSavableModel(
            name = "Wall", isMoveLocked = true, isLabelEnabled = false, contrast = 1.5f, brightness = -20f,
            cellSize = 10, count = 29, stroke = 3, color = Color.Green, imageUri = image,
            isCroppedPageSize = true, croppedPage = CropType.A4, croppedOrientation = CropOrientation.Horizontal,
        )
        // insert returns the new row id, used below to check the row and to address update and
        // delete.
        val id = io { dao.insert(project) }
        // Queries through the open helper rather than the DAO, so the checks see the columns as
        // stored.
        io { db.openHelper.readableDatabase.query("SELECT * FROM projects") }.use {
            it.moveToFirst()
            fun column(name: String) = it.getColumnIndexOrThrow(name)
            assertEquals(id, it.getLong(column("id")))
            assertEquals("Wall", it.getString(column("name")))
            assertEquals(1, it.getInt(column("is_move_locked")))
            assertEquals(0, it.getInt(column("is_label_enabled")))
            assertEquals(1.5, it.getDouble(column("contrast_value")), 0.0)
            assertEquals(29, it.getInt(column("cells_count_value")))
            // Color.Green is stored as its ARGB int 0xFF00FF00, which is negative as a signed Int.
            assertEquals(0xFF00FF00.toInt(), it.getInt(column("color_value")))
            assertEquals(image.toString(), it.getString(column("original_image_uri")))
            assertEquals("", it.getString(column("cropped_image_uri")))
            assertEquals("A4", it.getString(column("cropped_page_type")))
            assertEquals("Horizontal", it.getString(column("cropped_page_orientation")))
        }

        // The copy carries the returned id so update's WHERE clause finds the inserted row.
        val changed = project.copy(id = id, name = "Door", count = 12)
        io { dao.update(changed) }
        // getAll's first emission is the current table, so list equality shows every field came
        // back as written.
        assertEquals(listOf(changed), io { runBlocking { dao.getAll().first() } })
        io { dao.delete(changed) }
        // After delete, the next first emission is an empty list.
        assertEquals(emptyList<ProjectSavableModel>(), io { runBlocking { dao.getAll().first() } })
    }

    @Test
    fun modelsConvertImageAndColourUnderEachOthersNames() {
        val state = ProjectStateModel(name = "Wall")
        state.originalUri.value = image
        state.color.value = Color.Blue
        state.count.intValue = 7
        // The state model's originalUri becomes the saved model's imageUri.
        val saved = state.toProjectSavableModel()
        assertEquals(image, saved.imageUri)
        assertEquals(Color.Blue, saved.color)
        val back = saved.toProjectStateModel()
        assertEquals(image, back.originalUri.value)
        assertEquals(Color.Blue, back.color.value)
        assertEquals(7, back.count.intValue)
        assertEquals("Wall", back.name)
    }
}
