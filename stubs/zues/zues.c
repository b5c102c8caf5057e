/*
 * Stand-in for the native library "zues" that lib/Zues loads (System.loadLibrary("zues")).
 * The real library can't be had here. This one decodes nothing: hades returns its argument
 * unchanged, so BaseRequest sends that text as its key header and the stand-in server ignores it.
 * Built by the Maven build with gcc into target/native/libzues.so (on java.library.path).
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_melsalor_weather_lib_Zues_hades(JNIEnv *env, jclass cls, jobject context, jstring str)
{
    (void) env; (void) cls; (void) context;
    return str;
}
