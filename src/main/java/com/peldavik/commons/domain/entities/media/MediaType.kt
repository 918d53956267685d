/*
 * Closed set of media kinds, each a singleton carrying the type name string used for it. fromValue
 * maps incoming strings, including several alternate spellings, to a kind and falls back to
 * Unknown. Each object is Parcelable on its own: it writes one int, and its creator reads and
 * discards that int and returns the singleton. Identity therefore survives parceling, and ==
 * comparisons keep working.
 */
package com.peldavik.commons.domain.entities.media

import android.os.Parcel
import android.os.Parcelable

sealed class MediaType(
    private val typeName: String,
) : Parcelable {
    fun getTypeName(): String {
        return typeName
    }

    object Image : MediaType("file_attachment_image") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // The int carries no data. It only keeps write and read in step, because
            // createFromParcel consumes exactly one int.
            dest.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = ImageParcelCreator()

        class ImageParcelCreator : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                // This read is needed to move past this object's int; without it, any read that
                // follows in the same parcel would be shifted.
                parcel.readInt()
                return Image
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Video : MediaType("file_attachment_video") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Same one-int layout as Image, so Video's creator must also consume exactly one int.
            dest.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = VideoParcelCreator()

        class VideoParcelCreator : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video {
                parcel.readInt()
                return Video
            }

            override fun newArray(size: Int): Array<Video?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Gif : MediaType("file_attachment_gif") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Same one-int layout as the other kinds.
            dest.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Gif> = GifParcelCreator()

        class GifParcelCreator : Parcelable.Creator<Gif> {
            override fun createFromParcel(parcel: Parcel): Gif {
                parcel.readInt()
                return Gif
            }

            override fun newArray(size: Int): Array<Gif?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Inside MediaType, the name File refers to this object, not java.io.File.
     */
    object File : MediaType("file_attachment") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<File> = FileParcelCreator()

        class FileParcelCreator : Parcelable.Creator<File> {
            override fun createFromParcel(parcel: Parcel): File {
                parcel.readInt()
                return File
            }

            override fun newArray(size: Int): Array<File?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unknown is Media's default type and is what fromValue returns for null, blank or
     * unrecognised strings.
     */
    object Unknown : MediaType("unknown") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = UnknownParcelCreator()

        class UnknownParcelCreator : Parcelable.Creator<Unknown> {
            override fun createFromParcel(parcel: Parcel): Unknown {
                parcel.readInt()
                return Unknown
            }

            override fun newArray(size: Int): Array<Unknown?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, with no trimming. For example, "video" and
         * "file_video" give Video, "file" gives File, and "Video" or " image" give Unknown.
         */
        fun fromValue(value: String?): MediaType {
            // Null, empty and whitespace-only strings return Unknown before any comparison.
            if (value.isNullOrBlank()) {
                return Unknown
            }

            return when {
                value == Image.getTypeName() || value == "image" || value == "images" || value == "file_image" -> {
                    Image
                }

                value == Video.getTypeName() || value == "video" || value == "videos" || value == "file_video" -> {
                    Video
                }

                value == Gif.getTypeName() || value == "gif" || value == "file_gif" -> {
                    Gif
                }

                // Only the bare "file" and "file_attachment" reach File; "file_image",
                // "file_video" and "file_gif" match the Image, Video and Gif branches.
                value == File.getTypeName() || value == "file" -> {
                    File
                }

                else -> {
                    // The string "unknown" itself matches no branch and reaches Unknown through
                    // this else.
                    Unknown
                }
            }
        }
    }
}
