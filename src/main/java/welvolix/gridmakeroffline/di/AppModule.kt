/*
 * Hilt module, installed in the singleton component, that supplies the app's database and the
 * projects DAO built from it.
 */
package welvolix.gridmakeroffline.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import welvolix.gridmakeroffline.data.AppDatabase
import welvolix.gridmakeroffline.data.ProjectsDao
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /**
     * Singleton scope gives one shared AppDatabase for the whole component, obtained through its
     * getInstance with the application context.
     */
    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase =
        AppDatabase.getInstance(context)

    /**
     * Takes the provided database as input, so the DAO comes from that same shared instance.
     */
    @Singleton
    @Provides
    fun provideProjectsDao(db: AppDatabase): ProjectsDao = db.getProjects()

}
