/*
 * Dagger factory for MainViewModel. get resolves a Context and a ProjectsDao from their providers
 * and passes them to newInstance, which calls the constructor. create only wraps the providers.
 */
package welvolix.gridmakeroffline.ui.activities.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import welvolix.gridmakeroffline.data.ProjectsDao;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ProjectsDao> projectsDaoProvider;

  public MainViewModel_Factory(Provider<Context> contextProvider,
      Provider<ProjectsDao> projectsDaoProvider) {
    this.contextProvider = contextProvider;
    this.projectsDaoProvider = projectsDaoProvider;
  }

  @Override
  public MainViewModel get() {
    // Each call builds a new MainViewModel from freshly resolved providers; any reuse across calls
    // depends on the providers.
    return newInstance(contextProvider.get(), projectsDaoProvider.get());
  }

  public static MainViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ProjectsDao> projectsDaoProvider) {
    return new MainViewModel_Factory(contextProvider, projectsDaoProvider);
  }

  public static MainViewModel newInstance(Context context, ProjectsDao projectsDao) {
    return new MainViewModel(context, projectsDao);
  }
}
