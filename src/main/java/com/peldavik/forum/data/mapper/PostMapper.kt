/*
 * Converts forum post API payloads into Post domain entities and turns Post entities into create
 * and update request bodies. The creator, media, game and emoji mappers each supply one part of a
 * post. List and paged responses both pass through the single-post mapping, and the paged version
 * hands the mapped list and the pagination meta to PageFactory. Any failure while building a
 * single post is rethrown as a plain Exception.
 */
package com.peldavik.forum.data.mapper

import com.peldavik.forum.data.payload.api.post.CreatePostBodyRequest
import com.peldavik.forum.data.payload.api.post.PostDataResponse
import com.peldavik.forum.data.payload.api.post.UpdatePostBodyRequest
import com.peldavik.forum.data.payload.api.post.UploadMediaResponse
import com.peldavik.forum.domain.entity.post.FeaturedPost
import com.peldavik.forum.domain.entity.post.Post
import app.datetime.DateFormatter
import forum.pagination.PageFactory
import app.paging.PagedResult
import app.response.ListDataResponse

class PostMapper(
    private val creatorMapper: CreatorMapper,
    private val mediaMapper: MediaMapper,
    private val gameMapper: GameMapper,
    private val emojisMapper: EmojisMapper,
    private val paginationMapper: PageFactory
) {

    /**
     * The request carries media only as each Media's linkMedia string, in list order; the update
     * request below builds the same three fields.
     */
    fun mappingDomainToCreatePostRequest(post: Post): CreatePostBodyRequest = CreatePostBodyRequest(
        content = post.content,
        gameId = post.gameInfo.id,
        media = mediaMapper.mapDomainToRequest(post.media)
    )

    fun mappingDomainToUpdatePostRequest(post: Post): UpdatePostBodyRequest =
        UpdatePostBodyRequest(
            content = post.content,
            gameId = post.gameInfo.id,
            media = mediaMapper.mapDomainToRequest(post.media)
        )

    /**
     * A null list gives an empty list, but one element that fails to map throws and aborts the
     * whole list.
     */
    fun mappingResponseToDomain(result: List<PostDataResponse>?): List<Post> =
        result?.map { mappingResponseToDomain(it) }?.toList().orEmpty()

    /**
     * A null result passes an empty post list and a null pagination meta to createPage.
     */
    fun mappingResponseToDomain(
        result: ListDataResponse<PostDataResponse>?,
    ): PagedResult<List<Post>> =
        paginationMapper.createPage(
            mappingResponseToDomain(result?.data),
            result?.meta?.pagination
        )

    /**
     * Both a null response and any Throwable raised while building the post end in an Exception
     * whose message is only "Failed to get Post". A Throwable can come from a delegate mapper or
     * from date parsing.
     */
    fun mappingResponseToDomain(response: PostDataResponse?): Post {
        return response?.let {
            try {
                // Missing bookmark and pin flags become false, and missing like emojis and links
                // become empty.
                Post(
                    id = it.id,
                    gameInfo = gameMapper.mappingResponseToDomain(it),
                    creator = creatorMapper.mapResponseToDomain(it.creator),
                    content = it.content,
                    media = mediaMapper.mapResponseToDomain(it.payload?.media).toMutableList(),
                    featuredPost = mappingFeaturedPostToDomain(it),
                    emojisLikes = it.likeEmojis.orEmpty(),
                    reaction = emojisMapper.mappingResponseToDomain(it.myReaction),
                    isBookmarked = it.isBookmarked ?: false,
                    totalLike = it.likeTotal,
                    totalComment = it.commentTotal,
                    linkPost = it.link.orEmpty(),
                    isPinned = it.isPinned ?: false,
                    createAt = DateFormatter
                        .parseDate("yyyy-MM-dd HH:mm:ss", it.createdAt),
                    // Falls back to the creation date when the post was never updated
                    updateAt = it.updateAt?.let { updateAt ->
                        DateFormatter
                            .parseDate("yyyy-MM-dd HH:mm:ss", updateAt)
                    } ?: DateFormatter
                        .parseDate("yyyy-MM-dd HH:mm:ss", it.createdAt)
                )
            } catch (e: Throwable) {
                throw Exception("Failed to get Post")
            }
        } ?: throw Exception("Failed to get Post")
    }

    /**
     * Returns null unless isFeaturedPost is true. When it is true, missing payload strings become
     * empty strings.
     */
    private fun mappingFeaturedPostToDomain(response: PostDataResponse): FeaturedPost? {
        return with(response) {
            val isFeaturedPost = isFeaturedPost ?: false
            val isShowBaseUrl = payload?.link?.isShowBaseUrl ?: false
            if (isFeaturedPost) {
                FeaturedPost(
                    userName = payload?.username ?: "",
                    avatar = payload?.avatar ?: "",
                    baseUrl = if (isShowBaseUrl) {
                        // With isShowBaseUrl true and no baseUrl, this yields "". With
                        // isShowBaseUrl false, the result is null whatever baseUrl holds.
                        payload?.link?.baseUrl ?: ""
                    } else {
                        null
                    },
                    linkFeaturedPost = payload?.link?.ctaLink ?: "",
                    title = payload?.link?.ctaTitle ?: "",
                    buttonCaption = payload?.link?.ctaButtonCaption ?: "",
                )
            } else {
                null
            }
        }
    }

    /**
     * Only the uploaded file's url is kept from the upload response.
     */
    fun mappingResponseToDomain(result: UploadMediaResponse): String = result.data.url

}
