@file:JvmName("ProfileKt")

package com.peldavik.chat.data.payload.db.entities

/**
 * Matches on userId. A match is replaced whole, so null fields in the new profile overwrite old
 * values. Within one call a later duplicate id wins.
 */
fun MutableList<Profile>.addOrUpdateProfile(profile: List<Profile>) {
    profile.forEach { newProfile ->
        val existingProfile = this.find { it.userId == newProfile.userId }

        if (existingProfile != null) {
            // If the profile already exists, replace it with the new one
            val index = this.indexOf(existingProfile)
            // Replacing in place keeps the list order.
            this[index] = newProfile
        } else {
            // If the profile doesn't exist, add it to the list
            this.add(newProfile)
        }
    }
}
