/*
 * A Dagger component with no modules that member-injects UserData and SettingData. Each
 * getComponent call builds a new component with its own singletons.
 */
package com.peldavik.chat.app.infrastructures.di.components

import com.peldavik.chat.app.misc.SettingData
import com.peldavik.chat.app.misc.UserData

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component
interface AndroidComponent {
    fun inject(userData: UserData)
    fun inject(settingData: SettingData)

    companion object{
        fun getComponent() : AndroidComponent = DaggerAndroidComponent.create()
    }
}
