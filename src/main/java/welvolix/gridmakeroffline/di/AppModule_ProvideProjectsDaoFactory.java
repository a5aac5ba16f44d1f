/*
 * Dagger factory for ProjectsDao. get takes an AppDatabase from dbProvider and passes it with the
 * module to the static provideProjectsDao, which calls AppModule.provideProjectsDao.
 */
package welvolix.gridmakeroffline.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import welvolix.gridmakeroffline.data.AppDatabase;
import welvolix.gridmakeroffline.data.ProjectsDao;

public final class AppModule_ProvideProjectsDaoFactory implements Factory<ProjectsDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideProjectsDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ProjectsDao get() {
    // dbProvider is queried on every get, so whether the database is shared depends on that
    // provider.
    return provideProjectsDao(module, dbProvider.get());
  }

  public static AppModule_ProvideProjectsDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideProjectsDaoFactory(module, dbProvider);
  }

  public static ProjectsDao provideProjectsDao(AppModule instance, AppDatabase db) {
    // A null from the module method makes this throw a NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideProjectsDao(db));
  }
}
