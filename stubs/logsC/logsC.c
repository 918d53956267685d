/*
 * A stand-in for the native library "logsC" of the cloud-gaming logs library (com.melbero.logs.LogsManager),
 * which the project loads and does not hold. Written from LogsManager's declarations and its callers. It keeps
 * a minimum level (MinLevel; Debug 0, Info 1, Warning 2, Error 3) and the buffers that the AddLog... calls add;
 * a message at or above the level (Log..., and SLog..., which this stand-in writes at once too) goes to each:
 * - a memory buffer (AddLogBufferMemory, AddLogBufferLogs) keeps its last SIZE bytes of lines for GetString;
 * - a file buffer (AddLogFile(buffer, folder, name, size, rotateCount)) appends to FOLDER/NAME-0.log, which
 *   it returns; past SIZE bytes NAME-0.log becomes NAME-1.log (older files shift up, rotateCount files kept)
 *   and a new NAME-0.log starts, as LogsManager.GetLastLog reads them back;
 * - an Android buffer (AddLogAndroid(buffer, tag)) writes it to the Android log (android.util.Log.println);
 * - a network buffer (AddLogNetwork, AddLogNetworkHTTP) sends nothing: there is no log server here.
 * List gives the buffers' names; GetRemoteName gives the file name of a file buffer's log file (null for other
 * paths); Sync flushes the files; Remove and RemoveAll drop buffers. Settings files are not read (the callers
 * pass none). The build compiles it (tools/build.py native) into target/native/liblogsC.so.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/time.h>
#include <time.h>

enum kind { MEMORY, LOGFILE, ANDROID, NETWORK };

struct buffer {
    char *name;
    enum kind kind;
    long size;            /* MEMORY: bytes kept; LOGFILE: bytes a file holds before it rotates (0: no limit) */
    char *text;           /* MEMORY: the kept lines, `used` bytes */
    long used;
    char *stem;           /* LOGFILE: FOLDER/NAME, the files being STEM-N.log */
    int rotate;
    FILE *file;
    char *tag;            /* ANDROID */
    struct buffer *next;
};

static struct buffer *buffers;
static int min_level;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static char *copy(JNIEnv *env, jstring s) {
    if (!s) return strdup("");
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    char *result = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return result;
}

static char *file_path(const struct buffer *b, int n) {
    char *path = malloc(strlen(b->stem) + 24);
    sprintf(path, "%s-%d.log", b->stem, n);
    return path;
}

static void add(JNIEnv *env, jstring name, enum kind kind, struct buffer *b) {
    b->name = copy(env, name);
    b->kind = kind;
    pthread_mutex_lock(&lock);
    struct buffer **last = &buffers;
    while (*last) last = &(*last)->next;
    *last = b;
    pthread_mutex_unlock(&lock);
}

static void release(struct buffer *b) {
    if (b->file) fclose(b->file);
    free(b->name); free(b->text); free(b->stem); free(b->tag); free(b);
}

static void rotate(struct buffer *b) {
    fclose(b->file);
    for (int n = b->rotate - 2; n >= 0; n--) {
        char *from = file_path(b, n), *to = file_path(b, n + 1);
        rename(from, to);
        free(from); free(to);
    }
    char *path = file_path(b, 0);
    b->file = fopen(path, "w");
    free(path);
}

static void keep(struct buffer *b, const char *line, long length) {
    if (length > b->size) { line += length - b->size; length = b->size; }
    if (b->used + length > b->size) {
        long cut = b->used + length - b->size;
        char *end = memchr(b->text + cut, '\n', b->used - cut);
        cut = end ? end - b->text + 1 : b->used;
        memmove(b->text, b->text + cut, b->used - cut);
        b->used -= cut;
    }
    memcpy(b->text + b->used, line, length);
    b->used += length;
}

static void to_android(JNIEnv *env, const char *tag, int level, const char *message) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    if (!log) { (*env)->ExceptionClear(env); return; }
    jmethodID println = (*env)->GetStaticMethodID(env, log, "println", "(ILjava/lang/String;Ljava/lang/String;)I");
    if (println) (*env)->CallStaticIntMethod(env, log, println, (jint) (3 + level), (*env)->NewStringUTF(env, tag),
                                                (*env)->NewStringUTF(env, message));
    (*env)->ExceptionClear(env);
}

static void log_at(JNIEnv *env, int level, jstring message) {
    if (level < min_level) return;
    char *text = copy(env, message);
    struct timeval now;
    gettimeofday(&now, NULL);
    struct tm parts;
    localtime_r(&now.tv_sec, &parts);
    char *line = malloc(strlen(text) + 48);
    int length = strftime(line, 32, "%Y-%m-%d %H:%M:%S", &parts);
    length += sprintf(line + length, ".%03d %c %s\n", (int) (now.tv_usec / 1000), "DIWE"[level], text);
    pthread_mutex_lock(&lock);
    for (struct buffer *b = buffers; b; b = b->next) {
        if (b->kind == MEMORY) keep(b, line, length);
        if (b->kind == LOGFILE && b->file) {
            if (b->size > 0 && ftell(b->file) > 0 && ftell(b->file) + length > b->size) rotate(b);
            if (b->file) { fputs(line, b->file); fflush(b->file); }
        }
        if (b->kind == ANDROID) to_android(env, b->tag, level, text);
    }
    pthread_mutex_unlock(&lock);
    free(line); free(text);
}

#define LOG(name, level) \
    JNIEXPORT void JNICALL Java_com_melbero_logs_LogsManager_##name(JNIEnv *env, jclass c, jstring message) { \
        log_at(env, level, message); }
LOG(LogDebug, 0) LOG(LogInfo, 1) LOG(LogWarning, 2) LOG(LogError, 3)
LOG(SLogDebug, 0) LOG(SLogInfo, 1) LOG(SLogWarning, 2) LOG(SLogError, 3)

JNIEXPORT void JNICALL Java_com_melbero_logs_LogsManager_MinLevel(JNIEnv *env, jclass c, jint level, jstring settings) {
    min_level = level;
}

JNIEXPORT void JNICALL Java_com_melbero_logs_LogsManager_AddLogBufferMemory(JNIEnv *env, jclass c, jstring name, jint size) {
    struct buffer *b = calloc(1, sizeof *b);
    b->size = size > 0 ? size : 0;
    b->text = malloc(b->size + 1);
    add(env, name, MEMORY, b);
}

JNIEXPORT void JNICALL Java_com_melbero_logs_LogsManager_AddLogBufferLogs(JNIEnv *env, jclass c, jstring name, jint size) {
    Java_com_melbero_logs_LogsManager_AddLogBufferMemory(env, c, name, size);
}

JNIEXPORT void JNICALL Java_com_melbero_logs_LogsManager_AddLogAndroid(JNIEnv *env, jclass c, jstring name, jstring tag) {
    struct buffer *b = calloc(1, sizeof *b);
    b->tag = copy(env, tag);
    add(env, name, ANDROID, b);
}

JNIEXPORT jstring JNICALL Java_com_melbero_logs_LogsManager_AddLogFile(JNIEnv *env, jclass c, jstring name,
        jstring folder, jstring fileName, jint size, jint rotateCount) {
    struct buffer *b = calloc(1, sizeof *b);
    char *dir = copy(env, folder), *base = copy(env, fileName);
    b->stem = malloc(strlen(dir) + strlen(base) + 2);
    sprintf(b->stem, "%s/%s", dir, base);
    free(dir); free(base);
    b->size = size > 0 ? size : 0;
    b->rotate = rotateCount > 1 ? rotateCount : 1;
    char *path = file_path(b, 0);
    b->file = fopen(path, "a");
    if (!b->file) { free(path); release(b); return NULL; }
    add(env, name, LOGFILE, b);
    jstring result = (*env)->NewStringUTF(env, path);
    free(path);
    return result;
}

JNIEXPORT void JNICALL Java_com_melbero_logs_LogsManager_AddLogNetwork(JNIEnv *env, jclass c, jstring name,
        jstring host, jstring settings, jboolean timeEnabled) {
    add(env, name, NETWORK, calloc(1, sizeof(struct buffer)));
}

JNIEXPORT void JNICALL Java_com_melbero_logs_LogsManager_AddLogNetworkHTTP(JNIEnv *env, jclass c, jstring name,
        jstring address, jstring method, jstring header, jboolean keepTrying) {
    add(env, name, NETWORK, calloc(1, sizeof(struct buffer)));
}

JNIEXPORT jstring JNICALL Java_com_melbero_logs_LogsManager_GetString(JNIEnv *env, jclass c, jstring name) {
    char *wanted = copy(env, name);
    jstring result = NULL;
    pthread_mutex_lock(&lock);
    for (struct buffer *b = buffers; b; b = b->next) {
        if (b->kind == MEMORY && strcmp(b->name, wanted) == 0) {
            b->text[b->used] = 0;
            result = (*env)->NewStringUTF(env, b->text);
            break;
        }
    }
    pthread_mutex_unlock(&lock);
    free(wanted);
    return result;
}

JNIEXPORT jobjectArray JNICALL Java_com_melbero_logs_LogsManager_List(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    int count = 0;
    for (struct buffer *b = buffers; b; b = b->next) count++;
    jobjectArray names = (*env)->NewObjectArray(env, count, (*env)->FindClass(env, "java/lang/String"), NULL);
    count = 0;
    for (struct buffer *b = buffers; b; b = b->next)
        (*env)->SetObjectArrayElement(env, names, count++, (*env)->NewStringUTF(env, b->name));
    pthread_mutex_unlock(&lock);
    return names;
}

JNIEXPORT jstring JNICALL Java_com_melbero_logs_LogsManager_GetRemoteName(JNIEnv *env, jclass c, jstring source) {
    char *path = copy(env, source);
    jstring result = NULL;
    pthread_mutex_lock(&lock);
    for (struct buffer *b = buffers; b && !result; b = b->next) {
        for (int n = 0; b->kind == LOGFILE && n < b->rotate && !result; n++) {
            char *file = file_path(b, n);
            if (strcmp(file, path) == 0) result = (*env)->NewStringUTF(env, strrchr(file, '/') + 1);
            free(file);
        }
    }
    pthread_mutex_unlock(&lock);
    free(path);
    return result;
}

JNIEXPORT void JNICALL Java_com_melbero_logs_LogsManager_Sync(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    for (struct buffer *b = buffers; b; b = b->next)
        if (b->file) fflush(b->file);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_melbero_logs_LogsManager_Remove(JNIEnv *env, jclass c, jstring name) {
    char *wanted = copy(env, name);
    pthread_mutex_lock(&lock);
    for (struct buffer **b = &buffers; *b;) {
        struct buffer *it = *b;
        if (strcmp(it->name, wanted) == 0) { *b = it->next; release(it); }
        else b = &it->next;
    }
    pthread_mutex_unlock(&lock);
    free(wanted);
}

JNIEXPORT void JNICALL Java_com_melbero_logs_LogsManager_RemoveAll(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    while (buffers) {
        struct buffer *it = buffers;
        buffers = it->next;
        release(it);
    }
    pthread_mutex_unlock(&lock);
}
