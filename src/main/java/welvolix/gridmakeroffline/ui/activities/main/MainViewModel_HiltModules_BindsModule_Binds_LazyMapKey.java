/*
 * Holds MainViewModel's qualified class name as the lazy key for BindsModule's map entry.
 */
package welvolix.gridmakeroffline.ui.activities.main;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "welvolix.gridmakeroffline.ui.activities.main.MainViewModel";
}
