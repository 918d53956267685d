/*
 * Builds the data-layer mappers, each marked @Singleton so that a singleton-scoped component
 * reuses one instance of each. PostMapper, CommentMapper and ReactionMapper are built from the
 * simpler mappers. Dagger matches these by type, not by where the methods appear, so MediaMapper
 * can be declared last and still feed PostMapper and CommentMapper.
 */
package com.peldavik.forum.app.infrastructures.di.modules

import com.peldavik.forum.data.mapper.CommentMapper
import com.peldavik.forum.data.mapper.CreatorMapper
import com.peldavik.forum.data.mapper.EmojisMapper
import com.peldavik.forum.data.mapper.GameMapper
import com.peldavik.forum.data.mapper.MediaMapper
import com.peldavik.forum.data.mapper.PostMapper
import com.peldavik.forum.data.mapper.ReactionMapper
import com.peldavik.forum.data.mapper.ReportMapper

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

import forum.pagination.PageFactory

@Module
class MapperModule {
    @Provides
    @Singleton
    fun provideCreatorMapper(): CreatorMapper {
        return CreatorMapper()
    }

    @Provides
    @Singleton
    fun provideReportMapper(): ReportMapper{
        return ReportMapper()
    }

    @Provides
    @Singleton
    fun provideGameMapper(): GameMapper {
        return GameMapper()
    }

    @Provides
    @Singleton
    fun provideEmojisMapper(): EmojisMapper {
        return EmojisMapper()
    }

    @Provides
    @Singleton
    fun providePostMapper(creatorMapper: CreatorMapper,
                          mediaMapper: MediaMapper,
                          gameMapper: GameMapper,
                          emojisMapper: EmojisMapper,
                          paginationMapper:PageFactory): PostMapper {
        // PageFactory is not provided here, so any component that installs this module must get a
        // PageFactory binding elsewhere, or graph validation fails.
        return PostMapper(creatorMapper, mediaMapper, gameMapper, emojisMapper, paginationMapper)
    }

    @Provides
    @Singleton
    fun provideCommentMapper(creatorMapper: CreatorMapper,
                             mediaMapper: MediaMapper): CommentMapper{
        return CommentMapper(creatorMapper, mediaMapper)
    }

    @Provides
    @Singleton
    fun provideReactionMapper(creatorMapper: CreatorMapper, emojisMapper: EmojisMapper): ReactionMapper{
        // Under singleton scope, ReactionMapper receives the same CreatorMapper and EmojisMapper
        // instances that PostMapper and CommentMapper share.
        return ReactionMapper(creatorMapper, emojisMapper)
    }

    @Provides
    @Singleton
    fun provideMediaMapper(): MediaMapper {
        return MediaMapper()
    }
}
