/*
 * Declares the Dagger graph for the friend feature. The six listed modules supply network
 * services, data sources, mappers and repositories. The inject overloads fill the @Inject fields
 * of objects that Dagger does not construct: the core object, the preferences holder and four
 * presenters. Each such object must call its matching overload before reading those fields.
 */
package com.peldavik.friend.app.infrastructures.di.components

import com.peldavik.friend.FriendCore
import com.peldavik.friend.app.infrastructures.di.module.AndroidModule
import com.peldavik.friend.app.infrastructures.di.module.ApiModule
import com.peldavik.friend.app.infrastructures.di.module.BindRepositoryModule
import com.peldavik.friend.app.infrastructures.di.module.DataSourceModule
import com.peldavik.friend.app.infrastructures.di.module.MapperModule
import com.peldavik.friend.app.infrastructures.di.module.RepositoryModule
import com.peldavik.friend.app.infrastructures.sharedpref.UserPreferences
import com.peldavik.friend.app.ui.activities.friend_request.FriendRequestPresenter
import com.peldavik.friend.app.ui.activities.my_friend.MyFriendsPresenter
import com.peldavik.friend.app.ui.activities.search_friend.SearchFriendPresenter
import com.peldavik.friend.app.ui.bottomsheet.report.ReportFriendBottomSheetPresenter

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidModule::class,
        ApiModule::class,
        DataSourceModule::class,
        MapperModule::class,
        RepositoryModule::class,
        BindRepositoryModule::class,
    ] 
)
interface FriendAppComponent {

    fun inject(friendCore: FriendCore)
    fun inject(userPreferences: UserPreferences)

    fun inject(presenter: FriendRequestPresenter)
    fun inject(presenter: MyFriendsPresenter)
    fun inject(presenter: SearchFriendPresenter)
    fun inject(presenter: ReportFriendBottomSheetPresenter)

    companion object {

        // This is a getter, not a stored value, so each read calls create() again and returns a
        // new component with its own singletons. Objects injected through separate reads therefore
        // do not share @Singleton repositories or services.
        val component: FriendAppComponent
            get() = DaggerFriendAppComponent
                .create()
    }
}
