/*
 * Reads and writes ProjectSavableModel rows in the projects table through Room's SQLite driver
 * API. Insert, update and delete each run one prepared adapter statement inside performBlocking.
 * Insert and update share bindColumns, so their first 22 parameters keep the same order; update
 * adds the id as parameter 23 for its WHERE clause. getAll returns a Flow that Room runs again
 * when the projects table changes, mapping each row back column by column. Colours are stored as
 * ints, URIs as text, and the two enums by their names.
 */
package welvolix.gridmakeroffline.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import welvolix.gridmakeroffline.data.converters.ColorConverter
import welvolix.gridmakeroffline.data.converters.UriConverter
import welvolix.gridmakeroffline.data.enums.CropOrientation
import welvolix.gridmakeroffline.data.enums.CropType
import welvolix.gridmakeroffline.data.models.ProjectSavableModel

/**
 * The DAO over the projects table that AppDatabase_Impl creates, in the shape Room's compiler
 * gives it: colours through ColorConverter, URIs through UriConverter, enums by name.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ProjectsDao_Impl(
  private val __db: RoomDatabase,
) : ProjectsDao {
  /**
   * Each converter is made once per DAO and used both ways: bindColumns writes with fromColor and
   * fromUri, and getAll reads with toColor and toUri.
   */
  private val __colorConverter: ColorConverter = ColorConverter()

  private val __uriConverter: UriConverter = UriConverter()

  // An id of 0 binds as NULL, so AUTOINCREMENT gives the row a new id.
  private val __insertAdapterOfProjectSavableModel: EntityInsertAdapter<ProjectSavableModel> =
      object : EntityInsertAdapter<ProjectSavableModel>() {
    // OR ABORT makes a conflict, such as an id already in the table, fail the insert with an
    // exception rather than replace the row.
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `projects` (`id`,`name`,`is_scale_locked`,`is_move_locked`,`is_grid_invisible`,`is_pizza_grid`,`is_diagonal_grid`,`is_label_enabled`,`is_all_labels_enabled`,`is_black_and_white`,`contrast_value`,`brightness_value`,`cell_size_value`,`cells_count_value`,`rotation_value`,`stroke_value`,`color_value`,`original_image_uri`,`cropped_image_uri`,`is_cropped_page_size`,`cropped_page_type`,`cropped_page_orientation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Reusing bindColumns keeps parameters 1 to 22 in the order of the column list above.
    protected override fun bind(statement: SQLiteStatement, entity: ProjectSavableModel) {
        bindColumns(statement, entity)
    }
  }

  /**
   * Delete matches on id alone, so the entity's other fields play no part; with no row of that id
   * nothing is removed.
   */
  private val __deleteAdapterOfProjectSavableModel: EntityDeleteOrUpdateAdapter<ProjectSavableModel> =
      object : EntityDeleteOrUpdateAdapter<ProjectSavableModel>() {
    protected override fun createQuery(): String = "DELETE FROM `projects` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ProjectSavableModel) {
        statement.bindLong(1, entity.id)
    }
  }

  private val __updateAdapterOfProjectSavableModel: EntityDeleteOrUpdateAdapter<ProjectSavableModel> =
      object : EntityDeleteOrUpdateAdapter<ProjectSavableModel>() {
    // SET id writes the same value the WHERE clause matches, so the key stays as it is; with no
    // matching row nothing changes.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `projects` SET `id` = ?,`name` = ?,`is_scale_locked` = ?,`is_move_locked` = ?,`is_grid_invisible` = ?,`is_pizza_grid` = ?,`is_diagonal_grid` = ?,`is_label_enabled` = ?,`is_all_labels_enabled` = ?,`is_black_and_white` = ?,`contrast_value` = ?,`brightness_value` = ?,`cell_size_value` = ?,`cells_count_value` = ?,`rotation_value` = ?,`stroke_value` = ?,`color_value` = ?,`original_image_uri` = ?,`cropped_image_uri` = ?,`is_cropped_page_size` = ?,`cropped_page_type` = ?,`cropped_page_orientation` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ProjectSavableModel) {
        bindColumns(statement, entity)
        // The WHERE id is parameter 23, after the 22 SET values that bindColumns fills.
        statement.bindLong(23, entity.id)
    }
  }

  /** Binds the columns in the table's order, id first, to parameters 1 to 22. */
  private fun bindColumns(statement: SQLiteStatement, entity: ProjectSavableModel) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.name)
    // Booleans are stored as 1 or 0; getAll reads any non-zero value as true.
    statement.bindLong(3, if (entity.isScaleLocked) 1L else 0L)
    statement.bindLong(4, if (entity.isMoveLocked) 1L else 0L)
    statement.bindLong(5, if (entity.isGridInvisible) 1L else 0L)
    statement.bindLong(6, if (entity.isPizzaGrid) 1L else 0L)
    statement.bindLong(7, if (entity.isDiagonalGrid) 1L else 0L)
    statement.bindLong(8, if (entity.isLabelEnabled) 1L else 0L)
    statement.bindLong(9, if (entity.isLabelAllCellsEnabled) 1L else 0L)
    statement.bindLong(10, if (entity.isBlackAndWhite) 1L else 0L)
    // Floats are widened to double for storage and narrowed back on read, so a value like 1.5f
    // returns exactly.
    statement.bindDouble(11, entity.contrast.toDouble())
    statement.bindDouble(12, entity.brightness.toDouble())
    statement.bindLong(13, entity.cellSize.toLong())
    statement.bindLong(14, entity.count.toLong())
    statement.bindLong(15, entity.rotation.toLong())
    statement.bindLong(16, entity.stroke.toLong())
    // The converter's int is widened to long here and narrowed back with toInt in getAll, so a
    // colour with the high bit set, such as 0xFF00FF00, returns unchanged.
    statement.bindLong(17, __colorConverter.fromColor(entity.color).toLong())
    // checkNotNull throws IllegalStateException if the converter yields null, so both URI columns
    // always receive text.
    statement.bindText(18, checkNotNull(__uriConverter.fromUri(entity.imageUri)))
    statement.bindText(19, checkNotNull(__uriConverter.fromUri(entity.croppedUri)))
    statement.bindLong(20, if (entity.isCroppedPageSize) 1L else 0L)
    // Enums are stored by name; a renamed constant would make valueOf throw in getAll for rows
    // already saved.
    statement.bindText(21, entity.croppedPage.name)
    statement.bindText(22, entity.croppedOrientation.name)
  }

  /**
   * Returns the new row's id. The false and true flags request a writable connection inside a
   * transaction.
   */
  public override fun insert(entity: ProjectSavableModel): Long =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfProjectSavableModel.insertAndReturnId(_connection, entity)
  }

  /**
   * Same writable, transactional call as insert, but nothing is returned.
   */
  public override fun update(entity: ProjectSavableModel) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfProjectSavableModel.handle(_connection, entity)
    }
  }

  /**
   * Runs the id-only DELETE in the same writable transaction as the other writes.
   */
  public override fun delete(entity: ProjectSavableModel) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfProjectSavableModel.handle(_connection, entity)
    }
  }

  /**
   * Each emission is the whole table; without ORDER BY, rows come in whatever order SQLite
   * returns.
   */
  public override fun getAll(): Flow<List<ProjectSavableModel>> {
    val _sql: String = "SELECT * FROM projects"
    // arrayOf("projects") names the tables whose changes make the flow run the query again.
    return createFlow(__db, false, arrayOf("projects")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so SELECT * works in any column order; a missing column
        // throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsScaleLocked: Int = getColumnIndexOrThrow(_stmt, "is_scale_locked")
        val _columnIndexOfIsMoveLocked: Int = getColumnIndexOrThrow(_stmt, "is_move_locked")
        val _columnIndexOfIsGridInvisible: Int = getColumnIndexOrThrow(_stmt, "is_grid_invisible")
        val _columnIndexOfIsPizzaGrid: Int = getColumnIndexOrThrow(_stmt, "is_pizza_grid")
        val _columnIndexOfIsDiagonalGrid: Int = getColumnIndexOrThrow(_stmt, "is_diagonal_grid")
        val _columnIndexOfIsLabelEnabled: Int = getColumnIndexOrThrow(_stmt, "is_label_enabled")
        val _columnIndexOfIsLabelAllCellsEnabled: Int = getColumnIndexOrThrow(_stmt, "is_all_labels_enabled")
        val _columnIndexOfIsBlackAndWhite: Int = getColumnIndexOrThrow(_stmt, "is_black_and_white")
        val _columnIndexOfContrast: Int = getColumnIndexOrThrow(_stmt, "contrast_value")
        val _columnIndexOfBrightness: Int = getColumnIndexOrThrow(_stmt, "brightness_value")
        val _columnIndexOfCellSize: Int = getColumnIndexOrThrow(_stmt, "cell_size_value")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "cells_count_value")
        val _columnIndexOfRotation: Int = getColumnIndexOrThrow(_stmt, "rotation_value")
        val _columnIndexOfStroke: Int = getColumnIndexOrThrow(_stmt, "stroke_value")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color_value")
        val _columnIndexOfImageUri: Int = getColumnIndexOrThrow(_stmt, "original_image_uri")
        val _columnIndexOfCroppedUri: Int = getColumnIndexOrThrow(_stmt, "cropped_image_uri")
        val _columnIndexOfIsCroppedPageSize: Int = getColumnIndexOrThrow(_stmt, "is_cropped_page_size")
        val _columnIndexOfCroppedPage: Int = getColumnIndexOrThrow(_stmt, "cropped_page_type")
        val _columnIndexOfCroppedOrientation: Int = getColumnIndexOrThrow(_stmt, "cropped_page_orientation")
        val _result: MutableList<ProjectSavableModel> = mutableListOf()
        // step returns false after the last row, so an empty table gives an empty list.
        while (_stmt.step()) {
          _result.add(ProjectSavableModel(
            id = _stmt.getLong(_columnIndexOfId),
            name = _stmt.getText(_columnIndexOfName),
            isScaleLocked = _stmt.getLong(_columnIndexOfIsScaleLocked) != 0L,
            isMoveLocked = _stmt.getLong(_columnIndexOfIsMoveLocked) != 0L,
            isGridInvisible = _stmt.getLong(_columnIndexOfIsGridInvisible) != 0L,
            isPizzaGrid = _stmt.getLong(_columnIndexOfIsPizzaGrid) != 0L,
            isDiagonalGrid = _stmt.getLong(_columnIndexOfIsDiagonalGrid) != 0L,
            isLabelEnabled = _stmt.getLong(_columnIndexOfIsLabelEnabled) != 0L,
            isLabelAllCellsEnabled = _stmt.getLong(_columnIndexOfIsLabelAllCellsEnabled) != 0L,
            isBlackAndWhite = _stmt.getLong(_columnIndexOfIsBlackAndWhite) != 0L,
            contrast = _stmt.getDouble(_columnIndexOfContrast).toFloat(),
            brightness = _stmt.getDouble(_columnIndexOfBrightness).toFloat(),
            cellSize = _stmt.getLong(_columnIndexOfCellSize).toInt(),
            count = _stmt.getLong(_columnIndexOfCount).toInt(),
            rotation = _stmt.getLong(_columnIndexOfRotation).toInt(),
            stroke = _stmt.getLong(_columnIndexOfStroke).toInt(),
            color = __colorConverter.toColor(_stmt.getLong(_columnIndexOfColor).toInt()),
            imageUri = checkNotNull(__uriConverter.toUri(_stmt.getText(_columnIndexOfImageUri))),
            croppedUri = checkNotNull(__uriConverter.toUri(_stmt.getText(_columnIndexOfCroppedUri))),
            isCroppedPageSize = _stmt.getLong(_columnIndexOfIsCroppedPageSize) != 0L,
            croppedPage = CropType.valueOf(_stmt.getText(_columnIndexOfCroppedPage)),
            croppedOrientation = CropOrientation.valueOf(_stmt.getText(_columnIndexOfCroppedOrientation))
          ))
        }
        // The list is the block's value; the finally below still runs before it is returned.
        _result
      } finally {
        // Closes the statement even when a getter or valueOf throws partway through.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Both converters are constructed in this class, so none has to be supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
