/*
 * A stand-in for the native library "pl_droidsonroids_gif" of the GIF library
 * (pl.droidsonroids.gif:android-gif-drawable), which the registry serves built only for Android's ABIs, so a
 * JVM can't load it. It decodes no GIF: each way GifInfoHandle opens an input fails with a GifIOException
 * ("Failed to open given input"), so a GifDrawable can't be made and GifImageView shows its image as a plain
 * ImageView does. No handle is ever made, so the library calls none of its other functions. The build
 * compiles it (tools/build.py native) into target/native/libpl_droidsonroids_gif.so.
 */
#include <jni.h>

static void open_failed(JNIEnv *env) {
    jclass type = (*env)->FindClass(env, "pl/droidsonroids/gif/GifIOException");
    jmethodID make = (*env)->GetMethodID(env, type, "<init>", "(ILjava/lang/String;)V");
    jobject error = (*env)->NewObject(env, type, make, (jint) 101, (*env)->NewStringUTF(env, "no GIF decoder here"));
    (*env)->Throw(env, (jthrowable) error);
}

#define HANDLE(name, ...) \
    JNIEXPORT jlong JNICALL Java_pl_droidsonroids_gif_GifInfoHandle_##name(JNIEnv *env, jclass owner, ##__VA_ARGS__) { \
        open_failed(env); return 0; }
#define DESCRIPTOR(name, ...) \
    JNIEXPORT jint JNICALL Java_pl_droidsonroids_gif_GifInfoHandle_##name(JNIEnv *env, jclass owner, ##__VA_ARGS__) { \
        open_failed(env); return -1; }

HANDLE(openNativeFileDescriptor, jint fd, jlong offset)
HANDLE(openByteArray, jbyteArray bytes)
HANDLE(openDirectByteBuffer, jobject buffer)
HANDLE(openStream, jobject stream)
HANDLE(openFile, jstring path)
DESCRIPTOR(extractNativeFileDescriptor, jobject descriptor, jboolean closeOriginal)
DESCRIPTOR(createTempNativeFileDescriptor)
