/*
 * Binds the playlist presenter to PlaylistView through AttachableView.
 */
package playlist2

import app.mvp.attach.AttachableView

interface PlaylistContract: AttachableView<PlaylistView>
