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
     * Package-private, so code outside app.di2 cannot construct it. GlideRequestManager.i creates
     * these builders.
     */
    GlideTypedRequestBuilder(
        @NonNull Glide glide,
        @NonNull RequestManager requestManager,
        @NonNull Class<TranscodeType> transcodeClass,
        @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Each override in this class only narrows the return type so chained calls keep this builder
     * type. The cast holds only while the base method returns this same kind of builder; otherwise
     * the call throws ClassCastException.
     */
    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> r0(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.r0(requestListener);
    }

    @CheckResult
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * The cast needs the copy to have this runtime class. If it did not, the cast would throw
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideTypedRequestBuilder<TranscodeType> clone() {
        return (GlideTypedRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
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
    public GlideTypedRequestBuilder<TranscodeType> i(@DrawableRes int placeholderResourceId) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.i(placeholderResourceId);
    }

    /**
     * Takes the same listener type as r0 but forwards to a different base method. Keep the two
     * distinct when editing.
     */
    @CheckResult
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> E0(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.E0(requestListener);
    }

    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public GlideTypedRequestBuilder<TranscodeType> F0(@Nullable Drawable drawable) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.F0(drawable);
    }

    /**
     * These load overloads are chosen at compile time by argument type. A bare null literal
     * matches Uri, File, Integer and String alike, so callers must cast it to pick one.
     */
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

    /**
     * Integer rather than int, so a null id is accepted here, as the Nullable annotation allows.
     */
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
    public GlideTypedRequestBuilder<TranscodeType> S() {
        return (GlideTypedRequestBuilder<TranscodeType>) super.S();
    }

    @CheckResult
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> T() {
        return (GlideTypedRequestBuilder<TranscodeType>) super.T();
    }

    @CheckResult
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> U() {
        return (GlideTypedRequestBuilder<TranscodeType>) super.U();
    }

    /**
     * Width and height are forwarded unchanged. No range check happens in this class.
     */
    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> a0(@DrawableRes int resourceId) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.a0(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> b0(@Nullable Drawable drawable) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.b0(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * Y ties the option's type parameter to the value, so a value of the wrong type fails to
     * compile.
     */
    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public <Y> GlideTypedRequestBuilder<TranscodeType> h0(
        @NonNull z0.c_2<Y> option, @NonNull Y y) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.h0(option, y);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> i0(@NonNull z0.b_2 key) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.i0(key);
    }

    /**
     * The FloatRange bounds of 0.0 to 1.0 are checked by lint only. This method forwards any float
     * as given.
     */
    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> k0(
        @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.k0(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> l0(boolean skipMemoryCache) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.l0(skipMemoryCache);
    }

    /**
     * Unlike k0, this parameter carries no range annotation, so lint gives no warning for
     * out-of-range values.
     */
    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> N0(float sizeMultiplier) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.N0(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> o0(
        @NonNull z0.g_2<Bitmap> transformation) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.o0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> q0(boolean isRequired) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.q0(isRequired);
    }
}
