/*
 * Makes request chains started from this manager yield GlideTypedRequestBuilder, so fluent calls
 * keep the narrower type. as(...) constructs that builder directly, while the other as* and load
 * methods call the base versions and cast, relying on the base code building its builders through
 * the overridden as(...). Default options are held as GlideRequestOptions.
 */
package app.di2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
* Request manager that hands out {@link GlideTypedRequestBuilder} instances.
*/
public class GlideRequestManager extends RequestManager {
    /**
     * Stores the options as {@link GlideRequestOptions}, wrapping plain options first.
     */
    @Override
    protected synchronized void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options that already have the subclass type are stored as they are, which avoids copying
        // them a second time.
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(toSet));
        }
    }

    public GlideRequestManager(
        @NonNull Glide glide,
        @NonNull com.bumptech.glide.manager.Lifecycle lifecycle,
        @NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode,
        @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> GlideTypedRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every typed builder this manager hands out comes from here, which is what keeps the
        // casts in the methods below valid.
        return new GlideTypedRequestBuilder<ResourceType>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideTypedRequestBuilder<Bitmap> asBitmap() {
        // The cast only narrows the static type; it fails with a ClassCastException if the base
        // method ever returns a builder not made by as(...).
        return (GlideTypedRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideTypedRequestBuilder<Drawable> asDrawable() {
        return (GlideTypedRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideTypedRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        return (GlideTypedRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
    }

    /**
     * Named differently from the base load(Drawable), so it is not an override; calling
     * load(Drawable) on this manager still gives the base return type.
     */
    @NonNull
    @CheckResult
    public GlideTypedRequestBuilder<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return (GlideTypedRequestBuilder<Drawable>) super.load(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideTypedRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (GlideTypedRequestBuilder<Drawable>) super.load(uri);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideTypedRequestBuilder<Drawable> load(@Nullable File file) {
        return (GlideTypedRequestBuilder<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    public GlideTypedRequestBuilder<Drawable> loadResourceId(
            @DrawableRes @Nullable @RawRes Integer drawableId) {
        // A null id is passed straight to the base load(Integer); as with loadDrawable, plain
        // load(Integer) is not overridden and keeps the base return type.
        return (GlideTypedRequestBuilder<Drawable>) super.load(drawableId);
    }

    /**
     * The cast assumes the base applyDefaultRequestOptions returns this manager. Synchronized, so calls on the same
     * instance run one at a time.
     */
    @Override
    @NonNull
    public synchronized GlideRequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }
}
