package com.peldavik.forum.app.infrastructures.di.modules

import com.peldavik.forum.app.infrastructures.api.AuthService
import com.peldavik.forum.app.infrastructures.api.BlockService
import com.peldavik.forum.app.infrastructures.api.BookMarkService
import com.peldavik.forum.app.infrastructures.api.CommentService
import com.peldavik.forum.app.infrastructures.api.PostService
import com.peldavik.forum.app.infrastructures.api.PostServiceV2
import com.peldavik.forum.app.infrastructures.api.ReactionService
import com.peldavik.forum.app.infrastructures.api.ReportService
import com.peldavik.forum.app.infrastructures.api.ReportUserService
import com.peldavik.forum.app.infrastructures.sharedpref.GameFeedConfigPref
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

import javax.inject.Singleton

import annotations.Generated

/**
 * Each data source wraps exactly one API service or preference store; scoping keeps one of each
 * per component.
 */
@Generated
class DataSourceModule {

    @Singleton
    fun provideAuthDataSource(apiService: AuthService): AuthDataSource {
        return AuthDataSource(apiService)
    }
    @Singleton
    fun provideCommentApiDataSource(apiService: CommentService): CommentRemoteDataSource {
        return CommentRemoteDataSource(apiService)
    }


    @Singleton
    fun provideReactionRemoteDataSource(apiService: ReactionService): ReactionRemoteDataSource {
        return ReactionRemoteDataSource(apiService)
    }


    /**
     * Both post sources are kept because the post repository takes V1 and V2 together.
     */
    @Singleton
    fun providePostV1DataSource(apiService: PostService): PostRemoteV1DataSource {
        return PostRemoteV1DataSource(apiService)
    }

    @Singleton
    fun providePostV2DataSource(apiService: PostServiceV2): PostRemoteV2DataSource {
        return PostRemoteV2DataSource(apiService)
    }

    /**
     * Reads emojis from GameFeedConfigPref rather than the network, so results depend on what has
     * already been saved in that preference.
     */
    @Singleton
    fun provideReactionLocalDataSource(preferences: GameFeedConfigPref): EmojisLocalDataSource{
        return EmojisLocalDataSource(preferences)
    }

    @Singleton
    fun provideBookmarkDataSource(apiService: BookMarkService):BookmarkRemoteDataSource{
        return BookmarkRemoteDataSource(apiService)
    }

    @Singleton
    fun provideBlockDataSource(apiService: BlockService): BlockDataSource {
        return BlockDataSource(apiService)
    }

    /**
     * Report and report-user sources take different service interfaces; swapping them fails at
     * graph build time.
     */
    @Singleton
    fun provideReportDataSource(apiService: ReportService): ReportDataSource {
        return ReportDataSource(apiService)
    }

    @Singleton
    fun provideReportUserDataSource(apiService: ReportUserService): ReportUserDataSource {
        return ReportUserDataSource(apiService)
    }

}
