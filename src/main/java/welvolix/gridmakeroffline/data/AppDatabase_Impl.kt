/*
 * Implements the Room database for the one projects table. It supplies the open delegate Room uses
 * to create, drop and check the schema, an invalidation tracker that watches projects, and a DAO
 * built on first use. On a fresh file createAllTables builds the table, and onValidateSchema
 * compares the file's table against the expected column list. onOpen starts change tracking, so
 * observable queries re-run after writes. The table layout is written out twice, in the CREATE
 * statement and in the column map, and the two must agree with each other and with
 * ProjectSavableModel.
 */
package welvolix.gridmakeroffline.data

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first getProjects call and reused afterward; lazy's default synchronized mode
   * means concurrent first calls still share one instance.
   */
  private val _projectsDao: Lazy<ProjectsDao> = lazy {
    ProjectsDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 must equal the version in AppDatabase's @Database annotation. The first hash is
    // the identity hash also written into room_master_table, and the second is the legacy hash
    // Room accepts as well; both change whenever the schema changes.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "bb17b3ac0ecce3e11978bc03ce255381", "eddf7763ad939bacefd8e984d41267f9") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Only id may be generated, via AUTOINCREMENT; every other column is NOT NULL, so each
        // field needs a value on insert. Booleans are stored as INTEGER 0 or 1, and contrast and
        // brightness are stored as REAL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `projects` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `is_scale_locked` INTEGER NOT NULL, `is_move_locked` INTEGER NOT NULL, `is_grid_invisible` INTEGER NOT NULL, `is_pizza_grid` INTEGER NOT NULL, `is_diagonal_grid` INTEGER NOT NULL, `is_label_enabled` INTEGER NOT NULL, `is_all_labels_enabled` INTEGER NOT NULL, `is_black_and_white` INTEGER NOT NULL, `contrast_value` REAL NOT NULL, `brightness_value` REAL NOT NULL, `cell_size_value` INTEGER NOT NULL, `cells_count_value` INTEGER NOT NULL, `rotation_value` INTEGER NOT NULL, `stroke_value` INTEGER NOT NULL, `color_value` INTEGER NOT NULL, `original_image_uri` TEXT NOT NULL, `cropped_image_uri` TEXT NOT NULL, `is_cropped_page_size` INTEGER NOT NULL, `cropped_page_type` TEXT NOT NULL, `cropped_page_orientation` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with the fixed id 42 keeps exactly one hash row even if this runs
        // again. On later opens Room compares this stored hash with the delegate's hash to see
        // whether the file matches the schema.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bb17b3ac0ecce3e11978bc03ce255381')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only projects is dropped and room_master_table is kept; if createAllTables runs
        // afterward, its INSERT OR REPLACE rewrites the hash row.
        connection.execSQL("DROP TABLE IF EXISTS `projects`")
      }

      // Left empty, so a new database starts with no rows.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Attaches the invalidation tracker to this connection so that writes to projects notify
        // observers such as the Flow from ProjectsDao.getAll.
        internalInitInvalidationTracker(connection)
      }

      // Removes any full-text-search sync triggers before a migration runs; this schema declares
      // no such tables.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit = dropFtsSyncTriggers(connection)

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Column arguments are name, SQL type, not-null, primary key position (1 for id, 0
        // elsewhere), default value (none) and origin.
        val _columnsProjects: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProjects.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("is_scale_locked", TableInfo.Column("is_scale_locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("is_move_locked", TableInfo.Column("is_move_locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("is_grid_invisible", TableInfo.Column("is_grid_invisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("is_pizza_grid", TableInfo.Column("is_pizza_grid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("is_diagonal_grid", TableInfo.Column("is_diagonal_grid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("is_label_enabled", TableInfo.Column("is_label_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("is_all_labels_enabled", TableInfo.Column("is_all_labels_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("is_black_and_white", TableInfo.Column("is_black_and_white", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("contrast_value", TableInfo.Column("contrast_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("brightness_value", TableInfo.Column("brightness_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("cell_size_value", TableInfo.Column("cell_size_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("cells_count_value", TableInfo.Column("cells_count_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("rotation_value", TableInfo.Column("rotation_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("stroke_value", TableInfo.Column("stroke_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("color_value", TableInfo.Column("color_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("original_image_uri", TableInfo.Column("original_image_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("cropped_image_uri", TableInfo.Column("cropped_image_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("is_cropped_page_size", TableInfo.Column("is_cropped_page_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("cropped_page_type", TableInfo.Column("cropped_page_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("cropped_page_orientation", TableInfo.Column("cropped_page_orientation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Expects no foreign keys or indices, so adding either to the entity requires matching
        // entries here.
        val _foreignKeysProjects: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProjects: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProjects: TableInfo = TableInfo("projects", _columnsProjects, _foreignKeysProjects, _indicesProjects)
        // Reads the projects table as it actually exists in the opened file.
        val _existingProjects: TableInfo = read(connection, "projects")
        // Any difference in columns, types, nullability, key positions, foreign keys or indices
        // fails the check, and the message puts the expected and found layouts side by side.
        if (!_infoProjects.equals(_existingProjects)) {
          return ValidationResult(false, """
              |projects(welvolix.gridmakeroffline.data.models.ProjectSavableModel).
              | Expected:
              |""".trimMargin() + _infoProjects + """
              |
              | Found:
              |""".trimMargin() + _existingProjects)
        }
        // A passing result with no message lets the open continue.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The shadow-table and view maps are empty because there are no FTS tables or views, so
    // projects is the only table whose writes notify observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "projects")
  }

  public override fun clearAllTables() {
    // Deletes every row of projects; the false flag says the schema has no foreign keys to work
    // around while clearing.
    super.performClear(false, "projects")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Registers the converter classes that ProjectsDao_Impl reports it needs, keyed by the DAO
    // interface.
    _typeConvertersMap.put(ProjectsDao::class, ProjectsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // The migration list stays empty, so a version bump falls back to the destructive rebuild
    // configured in AppDatabase.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the same lazily created DAO on every call.
   */
  public override fun getProjects(): ProjectsDao = _projectsDao.value
}
