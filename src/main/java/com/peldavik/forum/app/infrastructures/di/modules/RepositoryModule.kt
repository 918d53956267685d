package com.peldavik.forum.app.infrastructures.di.modules

import com.peldavik.forum.app.infrastructures.sharedpref.SettingPreferences
import com.peldavik.forum.data.datasource.auth.AuthDataSource
import com.peldavik.forum.data.datasource.block.BlockDataSource
import com.peldavik.forum.data.datasource.bookmark.BookmarkRemoteDataSource
import com.peldavik.forum.data.datasource.comment.CommentRemoteDataSource
import com.peldavik.forum.data.datasource.emojis.EmojisLocalDataSource
import com.peldavik.forum.data.datasource.post.PostRemoteV1DataSource
import com.peldavik.forum.data.datasource.post.PostRemoteV2DataSource
import com.peldavik.forum.data.datasource.reaction.ReactionRemoteDataSource
import com.peldavik.forum.data.datasource.report.ReportDataSource
import com.peldavik.forum.data.datasource.report.ReportUserDataSource
import com.peldavik.forum.data.mapper.CommentMapper
import com.peldavik.forum.data.mapper.PostMapper
import com.peldavik.forum.data.mapper.ReactionMapper
import com.peldavik.forum.data.mapper.ReportMapper
import com.peldavik.forum.data.repository.AuthRepositoryImpl
import com.peldavik.forum.data.repository.BlockRepositoryImpl
import com.peldavik.forum.data.repository.BookmarkRepositoryImpl
import com.peldavik.forum.data.repository.CommentRepositoryImpl
import com.peldavik.forum.data.repository.PostRepositoryImpl
import com.peldavik.forum.data.repository.ReactionRepositoryImpl
import com.peldavik.forum.data.repository.ReportRepositoryImpl
import com.peldavik.forum.data.repository.ReportUserRepositoryImpl

import javax.inject.Singleton

import annotations.Generated

/**
 * Returns implementation types so BindRepositoryModule can expose them under their domain
 * interfaces.
 */
@Generated
class RepositoryModule {
    @Singleton
    fun provideAuthRepository(authDataSource: AuthDataSource): AuthRepositoryImpl {
        return AuthRepositoryImpl(authDataSource)
    }

    /**
     * Both post data sources are passed in; the constructor takes V1 first, then V2, then the
     * mapper.
     */
    @Singleton
    fun providePostRepository(
        postRemoteV1DataSource: PostRemoteV1DataSource,
        postRemoteV2DataSource: PostRemoteV2DataSource,
        mapper: PostMapper
    ): PostRepositoryImpl {
        return PostRepositoryImpl(postRemoteV1DataSource,postRemoteV2DataSource, mapper)
    }

    @Singleton
    fun provideCommentRepository(
        dataSource: CommentRemoteDataSource, mapper: CommentMapper
    ): CommentRepositoryImpl {
        return CommentRepositoryImpl(dataSource, mapper)
    }

    /**
     * Also needs PostMapper, so changes to PostMapper affect reaction results.
     */
    @Singleton
    fun provideLikeRepository(
        dataSource: ReactionRemoteDataSource,
        localDataSource: EmojisLocalDataSource,
        mapper: ReactionMapper,
        postMapper: PostMapper
    ): ReactionRepositoryImpl {
        return ReactionRepositoryImpl(dataSource, localDataSource, mapper, postMapper)
    }

    /**
     * Bookmarks are mapped with PostMapper, so its output shape applies here as well.
     */
    @Singleton
    fun provideBookmarkRepository(dataSource: BookmarkRemoteDataSource, mapper: PostMapper):BookmarkRepositoryImpl{
        return BookmarkRepositoryImpl(dataSource, mapper)
    }

    @Singleton
    fun provideBlockRepository(dataSource: BlockDataSource): BlockRepositoryImpl{
        return BlockRepositoryImpl(dataSource)
    }

    /**
     * Parameter order differs from the constructor: data source first, then preferences, then
     * mapper.
     */
    @Singleton
    fun provideReportRepository(sharedPreferences: SettingPreferences, dataSource: ReportDataSource,mapper: ReportMapper): ReportRepositoryImpl{
        return ReportRepositoryImpl(dataSource, sharedPreferences, mapper)
    }

    /**
     * Reuses the ReportMapper singleton from the post report repository.
     */
    @Singleton
    fun provideReportUserRepository(dsSource: ReportUserDataSource,mapper: ReportMapper): ReportUserRepositoryImpl{
        return ReportUserRepositoryImpl(dsSource, mapper)
    }

}
