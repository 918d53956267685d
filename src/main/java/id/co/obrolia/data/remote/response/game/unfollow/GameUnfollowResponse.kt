package id.co.obrolia.data.remote.response.game.unfollow

/**
 * The answer to an unfollow; its success alone means "not following", so no field is read.
 */
class GameUnfollowResponse
