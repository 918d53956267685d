/*
 * Binds the video presenter to VideoView through AttachableView, which supplies the setView and
 * detachView calls.
 */
package app.video.presenter

import app.mvp.attach.AttachableView

interface VideoPresenter : AttachableView<VideoView>
