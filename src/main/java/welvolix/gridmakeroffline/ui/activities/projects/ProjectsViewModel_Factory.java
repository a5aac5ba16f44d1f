/*
 * Dagger factory for ProjectsViewModel. get resolves a ProjectsDao from its provider and passes it
 * to newInstance, which calls the constructor.
 */
package welvolix.gridmakeroffline.ui.activities.projects;

import dagger.internal.Factory;
import dagger.internal.Provider;

import welvolix.gridmakeroffline.data.ProjectsDao;

public final class ProjectsViewModel_Factory implements Factory<ProjectsViewModel> {
  private final Provider<ProjectsDao> projectsDaoProvider;

  public ProjectsViewModel_Factory(Provider<ProjectsDao> projectsDaoProvider) {
    this.projectsDaoProvider = projectsDaoProvider;
  }

  @Override
  public ProjectsViewModel get() {
    // A new ProjectsViewModel is built on every call.
    return newInstance(projectsDaoProvider.get());
  }

  public static ProjectsViewModel_Factory create(Provider<ProjectsDao> projectsDaoProvider) {
    return new ProjectsViewModel_Factory(projectsDaoProvider);
  }

  public static ProjectsViewModel newInstance(ProjectsDao projectsDao) {
    return new ProjectsViewModel(projectsDao);
  }
}
