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

import javax.inject.Singleton

import annotations.Generated

import retrofit2.Retrofit

@Generated
class ApiModule{
    /**
     * retrofit.create builds a proxy from the interface's annotations; every service shares that
     * Retrofit's base URL and client. Scoping avoids rebuilding proxies per injection.
     */
    @Singleton
    fun provideAuthApi(retrofit: Retrofit): AuthService {
        return retrofit.create(AuthService::class.java)
    }

    @Singleton
    fun provideCommentApi(retrofit: Retrofit): CommentService {
        return retrofit.create(CommentService::class.java)
    }

    @Singleton
    fun providePostApi(retrofit: Retrofit): PostService {
        return retrofit.create(PostService::class.java)
    }

    /**
     * V1 and V2 post services are separate interfaces on the same Retrofit, so both can coexist in
     * one graph.
     */
    @Singleton
    fun providePostApiV2(retrofit: Retrofit): PostServiceV2 {
        return retrofit.create(PostServiceV2::class.java)
    }

    @Singleton
    fun provideLikeApi(retrofit: Retrofit): ReactionService {
        return retrofit.create(ReactionService::class.java)
    }

    @Singleton
    fun provideBookmarkApi(retrofit: Retrofit): BookMarkService {
        return retrofit.create(BookMarkService::class.java)
    }

    @Singleton
    fun provideBlockApi(retrofit: Retrofit): BlockService {
        return retrofit.create(BlockService::class.java)
    }

    @Singleton
    fun provideReportApi(retrofit: Retrofit): ReportService {
        return retrofit.create(ReportService::class.java)
    }

    /**
     * A ReportUserService binding must be present for ReportUserDataSource to be built.
     */
    @Singleton
    fun provideReportUserApi(retrofit: Retrofit): ReportUserService {
        return retrofit.create(ReportUserService::class.java)
    }
}
