/*
 * Holds ProjectsViewModel's qualified class name as the lazy key used by BindsModule's map
 * binding.
 */
package welvolix.gridmakeroffline.ui.activities.projects;

public final class ProjectsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProjectsViewModel keepFieldType;

  public static String lazyClassKeyName = "welvolix.gridmakeroffline.ui.activities.projects.ProjectsViewModel";
}
