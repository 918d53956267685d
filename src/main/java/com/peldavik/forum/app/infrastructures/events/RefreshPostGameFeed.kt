package com.peldavik.forum.app.infrastructures.events

/**
 * Has no fields, so only the type itself signals the refresh.
 */
class RefreshPostGameFeed
