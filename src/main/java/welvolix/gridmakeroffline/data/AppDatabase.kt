/*
 * Declares the Room database for the single projects table of ProjectSavableModel rows at schema
 * version 1, stored in the file projects.db.
 */
package welvolix.gridmakeroffline.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import welvolix.gridmakeroffline.data.models.ProjectSavableModel

@Database(
    entities = [ProjectSavableModel::class],
    version = 1,
    exportSchema = true,
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getProjects(): ProjectsDao

    companion object {
        /**
         * Each call builds a new database object, and a version change with no migration drops and
         * recreates the table, erasing saved projects.
         */
        fun getInstance(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "projects.db"
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
