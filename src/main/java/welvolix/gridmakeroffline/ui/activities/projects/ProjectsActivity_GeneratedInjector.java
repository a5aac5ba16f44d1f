/*
 * Hilt component contract for injecting dependencies into ProjectsActivity.
 */
package welvolix.gridmakeroffline.ui.activities.projects;

public interface ProjectsActivity_GeneratedInjector {
  void injectProjectsActivity(ProjectsActivity projectsActivity);
}
