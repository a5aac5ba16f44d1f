/*
 * Declares the Room queries for projects: blocking insert, update and delete calls, plus a Flow of
 * all rows that emits again whenever the table changes.
 */
package welvolix.gridmakeroffline.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import welvolix.gridmakeroffline.data.models.ProjectSavableModel
import kotlinx.coroutines.flow.Flow

@Dao
interface ProjectsDao {

    @Insert
    fun insert(entity: ProjectSavableModel):Long

    @Update
    fun update(entity: ProjectSavableModel)

    @Delete
    fun delete(entity: ProjectSavableModel)

    @Query("SELECT * FROM projects")
    fun getAll(): Flow<List<ProjectSavableModel>>

}
