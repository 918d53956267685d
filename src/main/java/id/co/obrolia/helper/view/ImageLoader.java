/*
 * Static helpers for getting images into and out of the app: launching the system picker or
 * camera, creating JPEG files in app directories, rendering a view to a bitmap, saving a ticket
 * bitmap to shared storage, downloading a bitmap, and loading files, resources and URLs into
 * ImageViews through Glide. Camera capture builds on createImageFile, and most URL loaders share
 * buildGlideUrl for the request header and the RequestOptions built here for caching, placeholders
 * and cropping. Picker and camera results come back through the caller's onActivityResult under
 * the given request code, so the caller must keep the File that captureImage returns to find the
 * photo. The static defaultOptions is shared by every loader that applies it, while the crop-aware
 * loaders build fresh options on each call. The two grayscale methods are instance methods, so
 * they need an ImageLoader object.
 */
package id.co.obrolia.helper.view;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;

import image.crop.ImageCropTransformation;

import id.co.obrolia.R;
import id.co.obrolia.constants.ToastType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.di2.GlideAppHelper;

import app.common.toast.ErrorLogger;
import app.common.toast.ToastHelper;

import org.apache.commons.lang3.StringUtils;

import com.bumptech.glide.signature.ObjectKey;

public class ImageLoader {
    /**
     * Used by every loader that applies it: disk caching of both source and transformed data, a
     * fixed signature string mixed into the cache key, and the launcher icon as placeholder. It
     * sets no transformation, unlike createDefaultRequestOptions.
     */
    private static RequestOptions defaultOptions = new RequestOptions()
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .signature(new ObjectKey("ddMMyyyhhmmss"))
            .placeholder(R.mipmap.ic_launcher);

    /**
     * Opens the system image chooser. The chosen item's Uri arrives in the Activity's
     * onActivityResult under requestCode, and nothing is returned here.
     */
    public static void pickImage(Activity ctx, int requestCode) {
        Intent img = new Intent(Intent.ACTION_PICK);
        img.setType("image/*");
        ctx.startActivityForResult(img, requestCode);
    }

    /**
     * Same as the Activity overload, but started from the fragment, so the result goes to the
     * fragment's onActivityResult.
     */
    public static void pickImage(Fragment ctx, int requestCode) {
        Intent img = new Intent(Intent.ACTION_PICK);
        img.setType("image/*");
        ctx.startActivityForResult(img, requestCode);
    }

    /**
     * Puts the drawable on the left of the text at its intrinsic size and clears the top, right
     * and bottom drawables. Passing null removes the left one as well.
     */
    public static void setCompoundDrawable(TextView tv, Drawable d) {
        tv.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
    }

    /**
     * Creates an empty .jpg in FileHelper's pictures directory and makes the directory first if
     * needed. createTempFile adds random characters after the prefix, so two calls in the same
     * second still get distinct files. The file already exists on disk when it is returned.
     */
    public static File createImageFile(Context ctx) throws IOException {
        File imgPath = FileHelper.getPicturesDir(ctx);

        // The mkdirs result is not checked. If the directory still doesn't exist, createTempFile
        // throws IOException to the caller.
        if (!imgPath.exists()) {
            imgPath.mkdirs();
        }

        // Create an image file name
        String timeStamp = new SimpleDateFormat("ddmmyy_hhmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp;

        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                FileHelper.getPicturesDir(ctx)      /* directory */
        );
    }

    /**
     * Same steps as createImageFile, but the file goes in FileHelper's images directory.
     */
    public static File createPictureFile(Context ctx) throws IOException {
        File imgPath = FileHelper.getImagesDir(ctx);

        if (!imgPath.exists()) {
            imgPath.mkdirs();
        }

        // Create an image file name
        String timeStamp = new SimpleDateFormat("ddmmyy_hhmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp;

        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                FileHelper.getImagesDir(ctx)      /* directory */
        );
    }

    /**
     * Builds the name from ticketNumber with no timestamp. The random part from createTempFile
     * still keeps repeated saves of one ticket from colliding. ticketNumber is used as given, so
     * it must hold only characters that are valid in a file name.
     */
    public static File createTicketFile(Context ctx, String ticketNumber) throws IOException {
        File imgPath = FileHelper.getTicketsDir(ctx);

        if (!imgPath.exists()) {
            imgPath.mkdirs();
        }

        // Create an image file name
        String imageFileName = "SA_TOURNAMENT_TICKET_" + ticketNumber;

        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                FileHelper.getTicketsDir(ctx)      /* directory */
        );
    }

    /**
     * Renders the view at its current size into a new ARGB bitmap. The view must already be laid
     * out, because a zero width or height makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        Drawable bgDrawable =view.getBackground();
        if (bgDrawable!=null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(c);
        } else  {
            //does not have background drawable, then draw white background on the canvas
            c.drawColor(Color.WHITE);
        }
        // Draws the view's content over the fill, so pixels the view leaves transparent show its
        // background or white instead of staying transparent.
        view.draw(c);
        return bitmap;
    }

    /**
     * Creates the target file first, then asks a camera app to write the photo to the Uri from
     * FileHelper.getFileUri. The flag grants the receiving app read access to that Uri. The file
     * is returned whenever it was created, even if no camera app resolves and nothing starts, and
     * then it stays empty. Any exception, such as IOException from file creation, is logged and
     * null is returned.
     */
    public static File captureImage(Activity ctx, int requestCode) {
        File img = null;
        try {
            img = createImageFile(ctx);
            Intent mediaCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            mediaCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mediaCapture.putExtra(MediaStore.EXTRA_OUTPUT, FileHelper.getFileUri(ctx, img));

            // resolveActivity returns null when no app handles image capture. Skipping
            // startActivityForResult in that case avoids ActivityNotFoundException.
            if (mediaCapture.resolveActivity(ctx.getPackageManager()) != null) {
                // Start the image capture intent to take photo
                ctx.startActivityForResult(mediaCapture, requestCode);
            }
        } catch (Exception e) {
            ErrorLogger.INSTANCE.log(e);
            return null;
        }

        return img;
    }

    /**
     * Fragment version of captureImage. The file and Uri use the fragment's context, the package
     * lookup uses its activity, and the result returns to the fragment. getActivity returns null
     * for a detached fragment, and the NullPointerException that follows is caught and gives null.
     */
    public static File captureImage(Fragment ctx, int requestCode) {
        File img = null;
        try {
            img = createImageFile(ctx.getContext());
            Intent mediaCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            mediaCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mediaCapture.putExtra(MediaStore.EXTRA_OUTPUT, FileHelper.getFileUri(ctx.getContext(), img));

            if (mediaCapture.resolveActivity(ctx.getActivity().getPackageManager()) != null) {
                // Start the image capture intent to take photo
                ctx.startActivityForResult(mediaCapture, requestCode);
            }
        } catch (Exception e) {
            ErrorLogger.INSTANCE.log(e);
            return null;
        }

        return img;
    }

    /**
     * Saves the bitmap where the media collection can see it and shows a success toast. Below
     * Android Q it writes a JPEG through a file and returns that file's Uri. On Q and later it
     * writes a PNG through a MediaStore row, and the method returns null. An IOException is logged
     * and also gives null.
     */
    public static Uri saveTicketBitmap(Context ctx, final Bitmap bitmap, String ticketNumber) {
        try {
            // Before Q the app writes the file directly and registers its path afterwards. From Q
            // on, MediaStore creates the entry and hands back a stream, placed with RELATIVE_PATH,
            // a column that only exists from Q.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                File imagePath = createTicketFile(ctx, ticketNumber);
                FileOutputStream fos = new FileOutputStream(imagePath);

                // JPEG matches the .jpg file name and the image/jpeg type registered below.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();

                ToastHelper.INSTANCE.showToast(ctx, ToastType.SUCCESS, ContentHelper.getTranslation("image_has_been_saved"), Toast.LENGTH_SHORT);

                // Inserting a row with the absolute path in DATA makes the file already written
                // above appear in the media collection. The row's Uri is not kept.
                ContentValues image = new ContentValues();
                image.put(MediaStore.Images.ImageColumns.DATA, imagePath.getAbsolutePath());
                image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                ctx.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);

                return FileHelper.getFileUri(ctx, imagePath);
            } else {
                OutputStream fos;

                ContentResolver resolver = ctx.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "SA_TOURNAMENT_TICKET_" + ticketNumber);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                // Places the entry under Pictures, then the app name, then Media/Sample App
                // Tickets in shared storage.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator
                        + ctx.getString(R.string.app_name) + File.separator + "Media/Sample App Tickets");
                // The returned Uri names the new row, and the bitmap is written through it. It is
                // not passed back to the caller.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                fos = resolver.openOutputStream(imageUri);
                // PNG is lossless, so the quality value 100 has no effect here. Flush and close
                // finish the write.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();

                ToastHelper.INSTANCE.showToast(ctx, ToastType.SUCCESS, ContentHelper.getTranslation("image_has_been_saved"), Toast.LENGTH_SHORT);
            }
        } catch (IOException e) {
            ErrorLogger.INSTANCE.log(e);
        }
        return null;
    }

    /**
     * Blocking download and decode, so it must run off the main thread. On the main thread Android
     * throws NetworkOnMainThreadException, and the catch turns it into a logged null. A malformed
     * URL, an HTTP error status (getInputStream throws), or data BitmapFactory can't decode also
     * gives null.
     */
    public static Bitmap downloadBitmap(String urlStr) {
        try {
            URL url = new URL(urlStr);

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();

                // try-with-resources closes the stream before the finally block disconnects, on
                // success and on failure alike.
                try (InputStream resIs = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(resIs);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            ErrorLogger.INSTANCE.log(e);
        }

        return null;
    }

    /**
     * ctx.getDrawable resolves the resource right away on the calling thread and throws
     * Resources.NotFoundException for a bad id. Glide then only displays the drawable, with no
     * default options and no error image.
     */
    public static void loadDrawable(Context ctx, int resourceId, ImageView target) {
        GlideAppHelper.getGlideApp(ctx)
                .load(ctx.getDrawable(resourceId))
                .into(target);
    }

    /**
     * A null file does nothing and leaves whatever the ImageView already shows. A file Glide can't
     * load gets the round launcher icon as its error image.
     */
    public static void loadFile(Context ctx, File file, ImageView target) {
        if (file != null)
            GlideAppHelper.getGlideApp(ctx)
                    .load(file)
                    .apply(defaultOptions)
                    .error(R.mipmap.ic_launcher_round)
                    .into(target);
    }

    /**
     * Takes an Integer rather than an int, so a null id can be passed and skipped, which leaves
     * the view unchanged.
     */
    public static void loadResource(Context ctx, Integer res, ImageView target) {
        if (res != null)
            GlideAppHelper.getGlideApp(ctx)
                    .load(res)
                    .apply(defaultOptions)
                    .error(R.mipmap.ic_launcher_round)
                    .into(target);
    }

    /**
     * Uses plain Glide.with instead of GlideAppHelper and asks for GIF decoding, so the resource
     * plays as an animated image. No options are applied.
     */
    public static void loadResourceBitmap(Context ctx, @DrawableRes int res, ImageView target) {
        Glide.with(ctx)
                .asGif()
                .load(res)
                .into(target);
    }

    /**
     * A null res shows img_logo instead. With a crop type, the options come from
     * createRequestOptions, which adds that crop. Without one, defaultOptions apply, and they add
     * no transformation.
     */
    public static void loadResourceCropped(Context ctx, Integer res, final ImageView target, ImageHelperCropType cropType) {
        if (res != null) {
            if (cropType == null) {
                GlideAppHelper.getGlideApp(ctx)
                        .load(res)
                        .apply(defaultOptions)
                        .error(R.mipmap.ic_launcher)
                        .into(target);
            } else {
                GlideAppHelper.getGlideApp(ctx)
                        .load(res)
                        .apply(createRequestOptions(cropType))
                        .error(R.mipmap.ic_launcher)
                        .into(target);
            }
        } else {
            GlideAppHelper.getGlideApp(ctx)
                    .load(R.drawable.img_logo)
                    .apply(defaultOptions)
                    .error(R.mipmap.ic_launcher)
                    .into(target);
        }
    }

    /**
     * A null context does nothing. A non-empty url is fetched with the User-Agent header and
     * cropped as BOTTOM_CROP. A null or empty url shows image_default, which is also the error
     * image.
     */
    public static void loadUrl(Context ctx, String url, ImageView target) {
        if (ctx != null) {
            if (StringUtils.isNotEmpty(url)) {
                GlideAppHelper.getGlideApp(ctx)
                        .asBitmap()
                        .load(buildGlideUrl(url))
                        .apply(createDefaultRequestOptions())
                        .error(R.drawable.image_default)
                        .into(target);
            } else {
                GlideAppHelper.getGlideApp(ctx)
                        .asBitmap()
                        .load(R.drawable.image_default)
                        .apply(defaultOptions)
                        .error(R.drawable.image_default)
                        .into(target);
            }
        }
    }

    public static void loadUrlResized(final Context ctx, String url, final ImageView target, int width, int height) {
        // Returns without loading when ctx is not an Activity, such as an application context, or
        // when the Activity is already destroyed.
        if (!(ctx instanceof Activity) || ((Activity) ctx).isDestroyed()) return;

        if (StringUtils.isNotEmpty(url)) {
            GlideAppHelper.getGlideApp(ctx)
                    .asBitmap()
                    .load(buildGlideUrl(url))
                    .apply(createDefaultRequestOptions())
                    .error(R.mipmap.ic_launcher_round)
                    .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>(width, height) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            // The bitmap arrives already fitted to width by height, because the
                            // CustomTarget asks Glide for that size instead of measuring the
                            // ImageView.
                            target.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // no need to do anything
                        }
                    });
        } else {
            // An empty url loads img_logo straight into the ImageView, not through a sized target.
            GlideAppHelper.getGlideApp(ctx)
                    .load(R.drawable.img_logo)
                    .apply(defaultOptions)
                    .error(R.mipmap.ic_launcher)
                    .into(target);
        }
    }

    /**
     * The url goes to Glide as a plain string without buildGlideUrl, so these requests send no
     * custom User-Agent header. Without a crop type, the bitmap goes to a no-argument
     * CustomTarget, which asks for the original size, and is set by hand. With a crop type, Glide
     * loads into the ImageView directly. An empty url shows img_logo.
     */
    public static void loadUrlCropped(Context ctx, String url, final ImageView target, ImageHelperCropType cropType) {
        if (StringUtils.isNotEmpty(url)) {
            if (cropType == null) {
                GlideAppHelper.getGlideApp(ctx)
                        .asBitmap()
                        .load(url)
                        .apply(defaultOptions)
                        .error(R.mipmap.ic_launcher)
                        .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                target.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // no need to do anything
                            }
                        });
            } else {
                GlideAppHelper.getGlideApp(ctx)
                        .asBitmap()
                        .load(url)
                        .apply(createRequestOptions(cropType))
                        .error(R.mipmap.ic_launcher)
                        .into(target);
            }
        } else {
            GlideAppHelper.getGlideApp(ctx)
                    .load(R.drawable.img_logo)
                    .apply(defaultOptions)
                    .error(R.mipmap.ic_launcher)
                    .into(target);
        }
    }

    /**
     * Loads an avatar url with the header and defaultOptions, and names the round launcher icon as
     * the request's placeholder and error image. Only the decoded bitmap is set on the view, in
     * onResourceReady. A null or empty url does nothing.
     */
    public static void loadUrlBitmap(Context context, String userAvatar, final ImageView imageView) {
        if (StringUtils.isNotEmpty(userAvatar)) {
            GlideAppHelper.getGlideApp(context)
                    .asBitmap()
                    .load(buildGlideUrl(userAvatar))
                    .apply(defaultOptions)
                    .error(R.mipmap.ic_launcher_round)
                    .placeholder(R.mipmap.ic_launcher_round)
                    .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            imageView.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // No need to handle
                        }
                    });
        }
    }

    /**
     * Same as loadResource, but for a primitive id, which cannot be null. The placeholder repeats
     * the launcher icon from defaultOptions, and the round icon is used on error.
     */
    public static void loadResourceId(Context context, int resId, ImageView imageView) {
        GlideAppHelper.getGlideApp(context)
                .load(resId)
                .apply(defaultOptions)
                .error(R.mipmap.ic_launcher_round)
                .placeholder(R.mipmap.ic_launcher)
                .into(imageView);
    }

    /**
     * Unlike loadUrl, this throws NullPointerException for a null imgUrl before any check is made.
     */
    public static void loadUrlAutoGif(Context ctx, String imgUrl, ImageView target) {
        // The extension keeps its dot and is compared case-sensitively: "a/b.gif" gives ".gif",
        // but ".GIF" goes through loadUrl. A URL with no dot, an empty one included, also goes
        // through loadUrl.
        int dot = imgUrl.lastIndexOf(".");
        String ext = dot >= 0 ? imgUrl.substring(dot) : "";

        // A .gif URL loads through plain Glide.with as an animated GIF, with no User-Agent header,
        // default options or error image. Every other URL is handled by loadUrl.
        if (ext.equals(".gif")) {
            Glide.with(ctx)
                    .asGif()
                    .load(imgUrl)
                    .into(target);
        } else {
            loadUrl(ctx, imgUrl, target);
        }
    }

    /**
     * Like loadUrl, but the url branch applies no RequestOptions, so it gets no crop, cache
     * setting or placeholder from this class. The bitmap is set by hand in onResourceReady. A null
     * context does nothing, and an empty url shows img_logo.
     */
    public static void loadUrlAsBitmap(Context ctx, String imgUrl, final ImageView target) {
        if (ctx != null) {
            if (StringUtils.isNotEmpty(imgUrl)) {
                GlideAppHelper.getGlideApp(ctx)
                        .asBitmap()
                        .load(buildGlideUrl(imgUrl))
                        .error(R.mipmap.ic_launcher)
                        .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                target.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // no need to do anything
                            }
                        });
            } else {
                GlideAppHelper.getGlideApp(ctx)
                        .load(R.drawable.img_logo)
                        .apply(defaultOptions)
                        .error(R.mipmap.ic_launcher)
                        .into(target);
            }
        }
    }

    /**
     * Picks one of the four listed colours with equal chance and returns it as a packed ARGB int
     * from Color.parseColor. Each call creates its own SecureRandom.
     */
    public static int randomColor() {
        String[] colors = new String[]{"#41c2ff", "#d0021b", "#03831d", "#afafb9"};
        SecureRandom random = new SecureRandom();

        return Color.parseColor(colors[random.nextInt(colors.length)]);
    }

    /**
     * Keeps the first character as it is, then upper-cases the character after each inner space
     * until the result has two characters. For "ana budi santoso", the space at index 3 adds 'B'
     * and the later space is ignored, which gives "aB". A name with no inner space gives one
     * character, and two spaces in a row add the second space itself. The loop stops before the
     * last index, so i + 1 stays in range. An empty name throws StringIndexOutOfBoundsException.
     */
    public static String initials(String name) {
        StringBuilder acronym = new StringBuilder();
        acronym.append(name.charAt(0));

        for (int i = 1; i < name.length() - 1; i++) {
            char c = name.charAt(i);
            if (c == ' ') {
                if (acronym.length() < 2)
                    acronym.append(Character.toUpperCase(name.charAt(i + 1)));
            }
        }

        return new String(acronym);
    }

    /**
     * Sets saturation to 0 to remove all colour, then sets the image alpha to 128 of 255 to dim
     * it. Both act on the drawable, not on the view's background.
     */
    public void applyGrayscale(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        imageView.setColorFilter(filter);
        imageView.setImageAlpha(128);
    }

    /**
     * Undoes applyGrayscale by clearing the filter and restoring full alpha, 255. Any other filter
     * or alpha that was set on the view is lost as well.
     */
    public void removeGrayscale(ImageView imageView) {
        imageView.setColorFilter(null);
        imageView.setImageAlpha(255);
    }

    /**
     * Looks up the DATA path column for a content Uri. It returns null when the query gives no
     * cursor, no rows, or an empty path. Once a cursor is obtained, the finally block closes it on
     * every path.
     */
    public static File getFileFromUri(Context ctx, Uri uri) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = ctx.getContentResolver().query(uri, filePathColumn, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.getColumnCount() > 0 && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                    String filePath = cursor.getString(columnIndex);
                    if (StringUtils.isNotEmpty(filePath)) {
                        return new File(filePath);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Builds a new options object on each call, the same as createRequestOptions(BOTTOM_CROP): the
     * default caching, signature and placeholder, plus the bottom-crop transform.
     */
    private static RequestOptions createDefaultRequestOptions() {
        return new RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .signature(new ObjectKey("ddMMyyyhhmmss"))
                .transform(getCropTransformation(ImageHelperCropType.BOTTOM_CROP))
                .placeholder(R.mipmap.ic_launcher);
    }

    /**
     * Same settings as defaultOptions plus the transform for cropType. A new instance is built per
     * call, so the shared defaultOptions is never modified.
     */
    private static RequestOptions createRequestOptions(ImageHelperCropType cropType) {
        return new RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .signature(new ObjectKey("ddMMyyyhhmmss"))
                .transform(getCropTransformation(cropType))
                .placeholder(R.mipmap.ic_launcher);
    }

    /**
     * Wraps the url so the request sends a fixed User-Agent header along with it.
     */
    private static com.bumptech.glide.load.model.GlideUrl buildGlideUrl(String imgUrl) {
        return new com.bumptech.glide.load.model.GlideUrl(imgUrl, new com.bumptech.glide.load.model.LazyHeaders.Builder()
                .addHeader("User-Agent", "sampleapp-android")
                .build()
        );
    }

    /**
     * BOTTOM_CROP uses ImageCropTransformation with the arguments 0.5f and 0.0f, and FIT_CENTER
     * scales the image to fit without cropping. Any other value, null included, falls back to
     * CenterCrop.
     */
    public static BitmapTransformation getCropTransformation(ImageHelperCropType cropType) {
        if (cropType == ImageHelperCropType.BOTTOM_CROP) {
            return new ImageCropTransformation(0.5f, 0.0f);
        } else if (cropType == ImageHelperCropType.FIT_CENTER) {
            return new FitCenter();
        } else {
            return new com.bumptech.glide.load.resource.bitmap.CenterCrop();
        }
    }
}
