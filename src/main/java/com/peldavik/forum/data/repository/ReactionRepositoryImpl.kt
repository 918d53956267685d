/*
 * Handles post reactions and the emoji catalogue. Creating or deleting a reaction returns the
 * updated post through the post mapper. Counts and user lists go through the reaction mapper. The
 * emoji list is served cache-first: the locally stored emojis are emitted first, then the remote
 * list follows and, if it is non-empty, replaces the local copy.
 */
package com.peldavik.forum.data.repository

import com.peldavik.forum.app.infrastructures.api.ReactionService
import com.peldavik.forum.data.datasource.emojis.EmojisLocalDataSource
import com.peldavik.forum.data.mapper.PostMapper
import com.peldavik.forum.data.mapper.ReactionMapper
import com.peldavik.forum.domain.entity.emojis.Emojis
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.forum.domain.entity.reaction.Reaction
import com.peldavik.forum.domain.entity.reaction.ReactionCount
import com.peldavik.forum.domain.repository.ReactionRepository
import io.reactivex.Observable
import io.reactivex.Single

class ReactionRepositoryImpl(
  private val remoteDataSource: ReactionService,
  private val localDataSource: EmojisLocalDataSource,
  private val mapper: ReactionMapper,
  private val postMapper: PostMapper
) : ReactionRepository {

  override fun createReactionPost(postId: String, emojiId: String): Single<Post> {
    return remoteDataSource.createReactionPost(postId, mapper.mappingDomainToRequest(emojiId))
      .map { response ->
        postMapper.mappingResponseToDomain(response.data)
      }
  }

  override fun getEmojisReactionList(): Observable<List<Emojis>> {
    // The local list is read when this method is called and emitted before the network result. If
    // the remote call fails, the merged stream ends with an error after that first emission.
    return Observable.merge(Observable.just(localDataSource.emojis), getEmojis().toObservable())
  }

  private fun getEmojis(): Single<List<Emojis>> {
    return remoteDataSource.getEmojis().map { response ->
      val emojis = mapper.mappingResponseToDomain(response)

      // An empty remote result leaves the cached list in place but is still emitted to
      // subscribers.
      if (emojis.isNotEmpty()) {
        localDataSource.emojis = emojis
      }

      return@map emojis
    }
  }

  override fun deleteReactionPost(postId: String): Single<Post> {
    return remoteDataSource.deleteReactionPost(postId).map { response ->
      postMapper.mappingResponseToDomain(response.data)
    }
  }

  override fun getReactionCountPost(postId: String): Single<List<ReactionCount>> {
    return remoteDataSource.getReactionCount(postId).map { response ->
      mapper.mappingResponseToDomain(response)
    }
  }

  override fun getUserListReaction(postId: String, params: Map<String, String>): Single<List<Reaction>> {
    return remoteDataSource.getUserReactionList(postId, params).map { response ->
      mapper.mappingResponseToDomain(response.data)
    }
  }
}
