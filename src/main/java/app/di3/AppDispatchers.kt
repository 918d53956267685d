/*
 * Binds the unqualified CoroutineDispatcher type to Dispatchers.IO for Dagger injection.
 */
package app.di3

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
object AppDispatchers {

  @Provides
  fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
