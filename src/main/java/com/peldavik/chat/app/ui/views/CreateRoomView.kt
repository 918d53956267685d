/*
 * Room creation: the presenter creates a room from a request and uploads a room image from a File,
 * and the view gets the ChatRoom or the image as a Uri.
 */
package com.peldavik.chat.app.ui.views

import android.net.Uri
import com.peldavik.chat.data.payload.contracts.CreateRoomRequestInterface
import com.peldavik.chat.domain.ChatRoom
import java.io.File

interface CreateRoomView {

    interface View : BaseView<Presenter> {
        fun onSuccessCreateRoom(room: ChatRoom)
        fun onSuccessUploadRoomImage(url: Uri)
    }

    interface Presenter : BasePresenter {
        fun onCreateRoom(request: CreateRoomRequestInterface)
        fun onUploadRoomImage(file: File)
    }
}
