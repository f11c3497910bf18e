/*
 * sound.c - stands in for the device's audio output of libbrabelio; no audio is played.
 * It only remembers when each effect was started: an effect counts as playing for 300 ms of
 * CLOCK_MONOTONIC after PlaySound, a looped one until the next PlaySound of that type.
 */
#include <jni.h>
#include <pthread.h>
#include <string.h>
#include <time.h>

#define EFFECTS 64
#define PLAY_MS 300

static pthread_mutex_t sound_lock = PTHREAD_MUTEX_INITIALIZER;
static long long until_ms[EFFECTS];     /* an effect plays while the clock is below this */
static int looped[EFFECTS];

static long long now_ms(void)
{
    struct timespec t;
    clock_gettime(CLOCK_MONOTONIC, &t);
    return (long long)t.tv_sec * 1000 + t.tv_nsec / 1000000;
}

/* Rate and buffer length would size the output stream; here it starts with nothing playing. */
JNIEXPORT void JNICALL Java_brabelio_mazealley_MyApp_InitSound(JNIEnv *env, jclass cls,
        jint rate, jint length)
{
    pthread_mutex_lock(&sound_lock);
    memset(until_ms, 0, sizeof until_ms);
    memset(looped, 0, sizeof looped);
    pthread_mutex_unlock(&sound_lock);
}

/* There are no sound samples to load. */
JNIEXPORT void JNICALL Java_brabelio_mazealley_MyApp_LoadSounds(JNIEnv *env, jclass cls,
        jobject assets)
{
}

JNIEXPORT void JNICALL Java_brabelio_mazealley_MyApp_PlaySound(JNIEnv *env, jclass cls,
        jint type, jint loop)
{
    if (type < 0 || type >= EFFECTS) return;
    pthread_mutex_lock(&sound_lock);
    until_ms[type] = now_ms() + PLAY_MS;
    looped[type] = loop != 0;
    pthread_mutex_unlock(&sound_lock);
}

JNIEXPORT jboolean JNICALL Java_brabelio_mazealley_MyApp_IsNotPlaying(JNIEnv *env, jclass cls,
        jint type)
{
    if (type < 0 || type >= EFFECTS) return JNI_TRUE;
    pthread_mutex_lock(&sound_lock);
    int playing = looped[type] || now_ms() < until_ms[type];
    pthread_mutex_unlock(&sound_lock);
    return !playing;
}
