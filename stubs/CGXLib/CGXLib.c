/*
 * A stand-in for the native library "CGXLib" of the cloud-gaming library (com.melbero.cgxlib), which the project
 * loads and does not hold: the client of a cloud-gaming server with its video, audio and input codecs. Written
 * from the Java declarations and their callers, with every native method they declare. It connects to nothing
 * and decodes nothing:
 * - Config keeps what is set: the "name: value" lines (or the flat JSON object) that Config.create hands over,
 *   for the names that Config.create writes, and every Set...; a Get... gives back the value set for that key,
 *   or null where none is (the callers take null as "not configured"; nothing sets an int array). A config holds no child configs
 *   (GetExtraC gives null), so no camera, microphone or sensor is set up.
 * - CGXSession.Connect reports through SessionConnectError that it cannot connect (no cloud-gaming server
 *   here); CGXBenchSession.ConnectC returns -1, which the Java side reports as SESSION_CAN_NOT_START.
 * - No frame, sound or parameter set comes out (H26XDecoder.Closed is true, GetRawFrame -1, the audio getters
 *   give no data, StreamParser passes frames through and finds no parameter sets, AudioDesc generates none);
 *   the encoders and RemoteInputsUDP send nothing (-1: not sent).
 * The build compiles it (tools/build.py native) into target/native/libCGXLib.so.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define J(owner, name) JNICALL Java_com_melbero_cgxlib_##owner##_##name

/* ---- Config: a list of (key, value) pairs; a key is "EnumClass.Constant", e.g. "BaseTypeString.Host" ---- */

struct entry { char *key, *value; struct entry *next; };
struct config { struct entry *entries; };

/* The names that Config.create writes into the serialized config, and the keys they are read back under. */
static const char *const NAMES[][2] = {
    {"video-codec", "BaseTypeString.VideoDecoder"},
    {"sgx_extra_store-path", "BaseTypeString.StorePath"},
    {"display-virtualpad", "BaseTypeBool.DisplayVirtualpad"},
    {"virtualpad-enable", "BaseTypeBool.VirtualPadEnabled"},
    {"no-touch-feature", "BaseTypeBool.NoTouchFeature"},
    {"force-video-tcp", "BaseTypeBool.ForceVideoUseTCP"},
    {"display-stats", "BaseTypeBool.DisplayStats"},
    {"extended-info-in-config", "BaseTypeBool.ExtendInfoInConfig"},
    {"record-stats", "BaseTypeBool.RecordStats"},
    {"record-stats-server", "BaseTypeString.RecordStatsServer"},
    {"record-stats-serverport", "BaseTypeInt.RecordStatsServerPort"},
    {"record-logs-server", "BaseTypeString.RecordLogsServer"},
    {"record-logs-serverport", "BaseTypeInt.RecordLogsServerPort"},
    {"record-logs-level", "BaseTypeInt.RecordLogsLevel"},
    {"record-tag", "BaseTypeString.RecordLogsTag"},
};

static void put(struct config *c, const char *key, const char *value) {
    struct entry *e = c->entries;
    while (e && strcmp(e->key, key) != 0) e = e->next;
    if (!e) {
        e = calloc(1, sizeof *e);
        e->key = strdup(key);
        e->next = c->entries;
        c->entries = e;
    } else {
        free(e->value);
    }
    e->value = strdup(value);
}

static void put_named(struct config *c, const char *name, const char *value) {
    for (size_t i = 0; i < sizeof NAMES / sizeof NAMES[0]; i++)
        if (strcmp(NAMES[i][0], name) == 0) put(c, NAMES[i][1], value);
}

static struct config *of(JNIEnv *env, jobject self) {
    jfieldID handle = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "thisC_", "J");
    return (struct config *) (intptr_t) (*env)->GetLongField(env, self, handle);
}

static void set_handle(JNIEnv *env, jobject self, void *handle) {
    jfieldID field = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "thisC_", "J");
    (*env)->SetLongField(env, self, field, (jlong) (intptr_t) handle);
}

static jobject call(JNIEnv *env, jobject target, const char *method, const char *signature) {
    jmethodID id = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, target), method, signature);
    return (*env)->CallObjectMethod(env, target, id);
}

static char *text(JNIEnv *env, jstring s) {
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    char *result = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return result;
}

/* "BaseTypeBool.AudioOn" for Config.BaseTypeBool.AudioOn */
static char *key_of(JNIEnv *env, jobject key) {
    jobject type = call(env, key, "getDeclaringClass", "()Ljava/lang/Class;");
    char *owner = text(env, call(env, type, "getSimpleName", "()Ljava/lang/String;"));
    char *name = text(env, call(env, key, "name", "()Ljava/lang/String;"));
    char *result = malloc(strlen(owner) + strlen(name) + 2);
    sprintf(result, "%s.%s", owner, name);
    free(owner); free(name);
    return result;
}

static const char *get(JNIEnv *env, jobject self, jobject key) {
    struct config *c = of(env, self);
    char *wanted = key_of(env, key);
    struct entry *e = c ? c->entries : NULL;
    while (e && strcmp(e->key, wanted) != 0) e = e->next;
    free(wanted);
    return e ? e->value : NULL;
}

static void set(JNIEnv *env, jobject self, jobject key, const char *value) {
    struct config *c = of(env, self);
    if (!c) return;
    char *k = key_of(env, key);
    put(c, k, value);
    free(k);
}

static jobject box(JNIEnv *env, const char *type, const char *signature, ...) {
    va_list args;
    jclass owner = (*env)->FindClass(env, type);
    jmethodID valueOf = (*env)->GetStaticMethodID(env, owner, "valueOf", signature);
    va_start(args, signature);
    jobject result = (*env)->CallStaticObjectMethodV(env, owner, valueOf, args);
    va_end(args);
    return result;
}

static char *trim(char *s) {
    while (*s == ' ' || *s == '\t') s++;
    char *end = s + strlen(s);
    while (end > s && (end[-1] == ' ' || end[-1] == '\t' || end[-1] == '\r')) *--end = 0;
    return s;
}

/* Text form (TextConfigStore): one "name: value" a line. */
JNIEXPORT jlong J(Config, CreateConfigC)(JNIEnv *env, jclass owner, jobject type, jstring data) {
    struct config *c = calloc(1, sizeof *c);
    char *all = text(env, data), *rest = all, *line;
    while ((line = strsep(&rest, "\n")) != NULL) {
        char *colon = strchr(line, ':');
        if (!colon) continue;
        *colon = 0;
        put_named(c, trim(line), trim(colon + 1));
    }
    free(all);
    return (jlong) (intptr_t) c;
}

/* JSON form (JsonConfigStore): a flat object, read with org.json as the Java side wrote it. */
JNIEXPORT jlong J(Config, JSONCreateConfigC)(JNIEnv *env, jclass owner, jobject type, jstring data) {
    jclass json = (*env)->FindClass(env, "org/json/JSONObject");
    jobject object = (*env)->NewObject(env, json, (*env)->GetMethodID(env, json, "<init>", "(Ljava/lang/String;)V"), data);
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); return 0; }
    struct config *c = calloc(1, sizeof *c);
    jobject keys = call(env, object, "keys", "()Ljava/util/Iterator;");
    jmethodID hasNext = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, keys), "hasNext", "()Z");
    jmethodID optString = (*env)->GetMethodID(env, json, "optString", "(Ljava/lang/String;)Ljava/lang/String;");
    while ((*env)->CallBooleanMethod(env, keys, hasNext)) {
        jstring name = (jstring) call(env, keys, "next", "()Ljava/lang/Object;");
        char *n = text(env, name), *v = text(env, (*env)->CallObjectMethod(env, object, optString, name));
        put_named(c, n, v);
        free(n); free(v);
        (*env)->DeleteLocalRef(env, name);
    }
    return (jlong) (intptr_t) c;
}

JNIEXPORT jobject J(Config, GetExtraC)(JNIEnv *env, jobject self, jobject type, jstring suffix) {
    return NULL;
}

JNIEXPORT jobject J(Config, GetInt)(JNIEnv *env, jobject self, jobject key) {
    const char *v = get(env, self, key);
    return v ? box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", (jint) strtol(v, NULL, 10)) : NULL;
}

JNIEXPORT jobject J(Config, GetFloat)(JNIEnv *env, jobject self, jobject key) {
    const char *v = get(env, self, key);
    return v ? box(env, "java/lang/Float", "(F)Ljava/lang/Float;", (jdouble) strtof(v, NULL)) : NULL;
}

JNIEXPORT jobject J(Config, GetBool)(JNIEnv *env, jobject self, jobject key) {
    const char *v = get(env, self, key);
    if (!v) return NULL;
    jboolean on = strcmp(v, "true") == 0 || strcmp(v, "on") == 0 || strcmp(v, "1") == 0;
    return box(env, "java/lang/Boolean", "(Z)Ljava/lang/Boolean;", (jint) on);
}

JNIEXPORT jstring J(Config, GetString)(JNIEnv *env, jobject self, jobject key) {
    const char *v = get(env, self, key);
    return v ? (*env)->NewStringUTF(env, v) : NULL;
}

/* No setter and no name that Config.create writes gives an int array: none is set. */
JNIEXPORT jobjectArray J(Config, GetIntArray)(JNIEnv *env, jobject self, jobject key) {
    return NULL;
}

JNIEXPORT void J(Config, SetBool)(JNIEnv *env, jobject self, jobject key, jboolean value) {
    set(env, self, key, value ? "true" : "false");
}

JNIEXPORT void J(Config, SetInt)(JNIEnv *env, jobject self, jobject key, jint value) {
    char number[16];
    sprintf(number, "%d", (int) value);
    set(env, self, key, number);
}

JNIEXPORT void J(Config, SetString)(JNIEnv *env, jobject self, jobject key, jstring value) {
    if (!value) return;
    char *v = text(env, value);
    set(env, self, key, v);
    free(v);
}

/* ---- Sessions: a handle that knows its config; no server to connect to ---- */

struct session { struct config *config; };

static void construct(JNIEnv *env, jobject self, jobject config) {
    struct session *s = calloc(1, sizeof *s);
    if (config) s->config = of(env, config);
    set_handle(env, self, s);
}

static void destruct(JNIEnv *env, jobject self) {
    free(of(env, self));
    set_handle(env, self, NULL);
}

JNIEXPORT void J(CGXSession, Constructor)(JNIEnv *env, jobject self) {
    jfieldID field = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "config_", "Lcom/melbero/cgxlib/Config;");
    construct(env, self, (*env)->GetObjectField(env, self, field));
}

JNIEXPORT void J(CGXSession, Destructor)(JNIEnv *env, jobject self) { destruct(env, self); }

JNIEXPORT void J(CGXSession, Connect)(JNIEnv *env, jobject self) {
    jmethodID error = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), "SessionConnectError", "(ILjava/lang/String;)V");
    (*env)->CallVoidMethod(env, self, error, (jint) -1,
                           (*env)->NewStringUTF(env, "cannot connect: no cloud-gaming server here"));
}

JNIEXPORT void J(CGXSession, InterruptConnectC)(JNIEnv *env, jobject self) {}
JNIEXPORT void J(CGXSession, DisconnectC)(JNIEnv *env, jobject self) {}
JNIEXPORT void J(CGXSession, Resume)(JNIEnv *env, jobject self) {}
JNIEXPORT void J(CGXSession, Pause)(JNIEnv *env, jobject self) {}
JNIEXPORT void J(CGXSession, RequireVideoIDRFrame)(JNIEnv *env, jobject self) {}

JNIEXPORT jstring J(CGXSession, StatisticsToStringC)(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void J(CGXBenchSession, Constructor)(JNIEnv *env, jobject self, jobject config) { construct(env, self, config); }
JNIEXPORT void J(CGXBenchSession, Destructor)(JNIEnv *env, jobject self) { destruct(env, self); }
JNIEXPORT jint J(CGXBenchSession, ConnectC)(JNIEnv *env, jobject self) { return -1; }
JNIEXPORT void J(CGXBenchSession, DisconnectC)(JNIEnv *env, jobject self) {}

/* ---- Inputs: nothing is connected, so nothing is sent ---- */

JNIEXPORT jint J(RemoteInputsUDP, SendKeyboard3)(JNIEnv *env, jobject self, jchar value, jboolean active, jint code) { return -1; }
JNIEXPORT jint J(RemoteInputsUDP, SendMouseData)(JNIEnv *env, jobject self, jfloat dx, jfloat dy, jint buttons, jint wheel) { return -1; }
JNIEXPORT jint J(RemoteInputsUDP, SendTouchEvent)(JNIEnv *env, jobject self, jfloatArray fingers, jint count) { return -1; }
JNIEXPORT jint J(RemoteInputsUDP, SendXinput)(JNIEnv *env, jobject self, jint id, jint buttons, jint lt, jint rt,
                                              jint lx, jint ly, jint rx, jint ry) { return -1; }
JNIEXPORT jint J(RemoteInputsUDP, UpdateSensors)(JNIEnv *env, jobject self, jfloatArray values, jint type) { return -1; }
JNIEXPORT jint J(RemoteInputsUDP, UpdateGPS)(JNIEnv *env, jobject self, jshort type, jdoubleArray values, jlong time) { return -1; }
JNIEXPORT void J(RemoteInputsUDP, StopC)(JNIEnv *env, jobject self) {}

/* ---- Video and audio: no stream, so no frame and no sound ---- */

JNIEXPORT void J(H26XDecoder, InitJNI)(JNIEnv *env, jobject self) {}
JNIEXPORT jboolean J(H26XDecoder, Closed)(JNIEnv *env, jobject self) { return JNI_TRUE; }
JNIEXPORT jint J(H26XDecoder, GetRawFrame)(JNIEnv *env, jobject self, jlong id, jobject frame) { return -1; }
JNIEXPORT void J(H26XDecoder, UpdateStats)(JNIEnv *env, jobject self, jlong id, jlong dId, jdouble iStartTime,
        jlong startTime, jint n2d, jint waited, jint d2gf, jint d2rf, jint getTime, jint jitter, jint decoding,
        jint frameNumber) {}

JNIEXPORT jint J(AudioPlayer, GetDataForAudioPlayer)(JNIEnv *env, jobject self, jbyteArray data, jint wait) { return 0; }
JNIEXPORT jint J(AudioDecoderSequentialAAC, GetDataForAudioDecoder)(JNIEnv *env, jobject self, jbyteArray data, jint wait) { return -1; }
JNIEXPORT void J(AudioDecoderSequentialAAC, SetDataForAudioPlayer)(JNIEnv *env, jobject self, jobject data) {}
JNIEXPORT jint J(AudioDecoderThreadedAAC, GetDataForAudioDecoder)(JNIEnv *env, jobject self, jbyteArray data, jint wait) { return -1; }
JNIEXPORT void J(AudioDecoderThreadedAAC, SetDataForAudioPlayer)(JNIEnv *env, jobject self, jobject data) {}

JNIEXPORT void J(utils_StreamParser, Constructor)(JNIEnv *env, jobject self, jobject type) { construct(env, self, NULL); }
JNIEXPORT void J(utils_StreamParser, Destructor)(JNIEnv *env, jobject self) { destruct(env, self); }
JNIEXPORT jint J(utils_StreamParser, ParseFrame)(JNIEnv *env, jobject self, jbyteArray data, jint size) { return size; }
JNIEXPORT jint J(utils_StreamParser, GetParameters)(JNIEnv *env, jobject self, jobject data, jobject sps, jobject pps) { return 0; }
JNIEXPORT void J(utils_StreamParser, SetFramerate)(JNIEnv *env, jobject self, jint fps) {}

JNIEXPORT jint J(utils_AudioDesc, InfosSize)(JNIEnv *env, jclass owner) { return 0; }
JNIEXPORT jboolean J(utils_AudioDesc, InfoGenerate)(JNIEnv *env, jclass owner, jint start, jint length, jstring type,
                                                    jobject result) { return JNI_FALSE; }
JNIEXPORT void J(utils_AudioDesc, Constructor)(JNIEnv *env, jobject self, jobject info) {}

/* ---- Microphone codecs: nothing encoded or decoded ---- */

JNIEXPORT void J(mic_EncoderOpus, ProcessDataInternal)(JNIEnv *env, jobject self, jobject data) {}
JNIEXPORT void J(mic_EncoderOpus, Destructor)(JNIEnv *env, jobject self) {}
JNIEXPORT void J(mic_EncoderBCG729, ProcessDataInternal)(JNIEnv *env, jobject self, jobject data) {}
JNIEXPORT void J(mic_EncoderBCG729, FinishC)(JNIEnv *env, jobject self) {}
JNIEXPORT void J(mic_DecoderOpus, Constructor)(JNIEnv *env, jobject self, jint rate, jint channels, jint frameSize) {}
JNIEXPORT void J(mic_DecoderOpus, Destructor)(JNIEnv *env, jobject self) {}
JNIEXPORT void J(mic_DecoderOpus, Decoder)(JNIEnv *env, jobject self, jobject input, jobject output) {}
