/*
 * Narrows the return type of RequestBuilder's fluent methods so that a chain started from
 * GlideRequestManager stays a GlideTypedRequestBuilder from first call to last. Each override
 * calls the base method and casts its result. The casts assume the base methods return this
 * builder or a copy of it; a copy keeps the runtime class, so the cast still holds.
 */
package app.di2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Request builder whose chained calls return this type instead of the base builder.
 *
 * @param <TranscodeType> The type of resource that will be delivered to the
 *                        target.
 */
public class GlideTypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * The only constructor is package-private, so instances can be made only from code in app.di2,
     * such as GlideRequestManager.as.
     */
    GlideTypedRequestBuilder(
        @NonNull Glide glide,
        @NonNull RequestManager requestManager,
        @NonNull Class<TranscodeType> transcodeClass,
        @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Adds to any listeners already set, whereas listener(...) replaces them; a null argument
        // is permitted by the signature.
        return (GlideTypedRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @CheckResult
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        // Merges the given options into this builder's own; the wildcard type accepts
        // RequestOptions and any other BaseRequestOptions subclass.
        return (GlideTypedRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideTypedRequestBuilder<TranscodeType> clone() {
        // Cloning keeps the runtime class, so the copy is also a GlideTypedRequestBuilder and the
        // cast succeeds; later changes to the copy leave this builder's settings alone.
        return (GlideTypedRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        // resourceClass is the intermediate type the data is decoded into, which may differ from
        // TranscodeType.
        return (GlideTypedRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> error(@DrawableRes int placeholderResourceId) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.error(placeholderResourceId);
    }

    @CheckResult
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Replaces previously added listeners with this one; passing null clears them.
        return (GlideTypedRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public GlideTypedRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public GlideTypedRequestBuilder<TranscodeType> load(@Nullable Uri resourceUri) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.load(resourceUri);
    }

    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public GlideTypedRequestBuilder<TranscodeType> load(@Nullable File file) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.load(file);
    }

    @CheckResult
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> load(
        @DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // A builder holds one model at a time, so any load overload called later replaces the
        // model set by an earlier one.
        return (GlideTypedRequestBuilder<TranscodeType>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> load(@Nullable String string) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.load(string);
    }

    @CheckResult
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> optionalCenterCrop() {
        // Optional transformations apply only to resource types that have a matching
        // transformation and are skipped for the others, where the non-optional variants would
        // fail.
        return (GlideTypedRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideTypedRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @CheckResult
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (GlideTypedRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> override(int width, int height) {
        // Width and height are in pixels and take the place of the size the target would report.
        return (GlideTypedRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public <Y> GlideTypedRequestBuilder<TranscodeType> set(
        @NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y y) {
        // The shared Y ties the value type to the option, so a value of the wrong type is rejected
        // at compile time rather than when the request runs.
        return (GlideTypedRequestBuilder<TranscodeType>) super.set(option, y);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key key) {
        // The key becomes part of the cache key, so changing it makes the same model load afresh
        // instead of matching an earlier cached result.
        return (GlideTypedRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> sizeMultiplier(
        @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // For example, 0.5 loads the resource at half the target's width and height; the
        // annotation lets lint flag values outside 0.0 to 1.0.
        return (GlideTypedRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // true keeps this load out of the memory cache; disk caching is governed separately by
        // diskCacheStrategy.
        return (GlideTypedRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * Unlike sizeMultiplier, this parameter carries no range annotation, so lint gives no warning for
     * out-of-range values.
     */
    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        // For example, 0.25 requests a thumbnail at a quarter of the full request's size.
        return (GlideTypedRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> transform(
        @NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> useAnimationPool(boolean isRequired) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.useAnimationPool(isRequired);
    }
}
