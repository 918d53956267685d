package com.peldavik.forum.app.infrastructures.di.modules

import com.peldavik.forum.data.repository.AuthRepositoryImpl
import com.peldavik.forum.data.repository.BlockRepositoryImpl
import com.peldavik.forum.data.repository.BookmarkRepositoryImpl
import com.peldavik.forum.data.repository.CommentRepositoryImpl
import com.peldavik.forum.data.repository.PostRepositoryImpl
import com.peldavik.forum.data.repository.ReactionRepositoryImpl
import com.peldavik.forum.data.repository.ReportRepositoryImpl
import com.peldavik.forum.domain.repository.AuthRepository
import com.peldavik.forum.domain.repository.BlockRepository
import com.peldavik.forum.domain.repository.BookmarkRepository
import com.peldavik.forum.domain.repository.CommentRepository
import com.peldavik.forum.domain.repository.PostRepository
import com.peldavik.forum.domain.repository.ReactionRepository
import com.peldavik.forum.domain.repository.ReportRepository

import annotations.Generated

/**
 * Each method maps a domain interface to its implementation, so callers asking for the interface
 * get the instance from RepositoryModule. Scope follows that provider.
 */
@Generated
abstract class BindRepositoryModule {
    abstract fun bindsAuthRepository(repositoryImpl: AuthRepositoryImpl): AuthRepository

    abstract fun bindsPostRepository(repositoryImpl: PostRepositoryImpl): PostRepository

    abstract fun bindsCommentRepository(repositoryImpl: CommentRepositoryImpl): CommentRepository

    abstract fun bindsReactionRepository(repositoryImpl: ReactionRepositoryImpl): ReactionRepository

    abstract fun bindsBookmarkRepository(repositoryImpl: BookmarkRepositoryImpl): BookmarkRepository

    abstract fun bindsBlockRepository(repositoryImpl: BlockRepositoryImpl): BlockRepository

    /**
     * Whoever requests ReportRepository receives the ReportRepositoryImpl built with settings
     * preferences.
     */
    abstract fun bindsReportGameFeedRepository(repositoryImpl: ReportRepositoryImpl): ReportRepository
}
