/* Stand-in for libracing, the native game library, which is not here. It plays no game: it answers
   com.feamber.util.g's natives plainly and logs what it is handed through android.util.Log (tag "racing"). */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *msg) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "racing"), (*env)->NewStringUTF(env, msg));
}

/* No screens of its own: every key goes on to the activity. */
JNIEXPORT jboolean JNICALL Java_com_feamber_util_g_b(JNIEnv *env, jclass c, jint key) {
	char s[32];
	snprintf(s, sizeof s, "b %d", key);
	say(env, s);
	return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_feamber_util_g_f(JNIEnv *env, jclass c, jint item, jint result) {
	char s[48];
	snprintf(s, sizeof s, "f %d %d", item, result);
	say(env, s);
}

JNIEXPORT jint JNICALL Java_com_feamber_util_g_i(JNIEnv *env, jclass c, jint code) {
	return code;
}

JNIEXPORT void JNICALL Java_com_feamber_util_g_OnConsole(JNIEnv *env, jclass c, jstring name, jstring value) {
	const char *n = (*env)->GetStringUTFChars(env, name, NULL), *v = (*env)->GetStringUTFChars(env, value, NULL);
	char s[256];
	snprintf(s, sizeof s, "OnConsole %s %s", n, v);
	(*env)->ReleaseStringUTFChars(env, name, n);
	(*env)->ReleaseStringUTFChars(env, value, v);
	say(env, s);
}
