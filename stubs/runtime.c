/* Stand-in for the native half of Xamarin.Android's Mono runtime: binds a peer's native method with
 * JNI RegisterNatives to a trampoline of its shape, which hands the call to mono.android.Runtime. */
#include <jni.h>
#include <string.h>

static jclass runtime;
static jmethodID dispatch;

static jobject call (JNIEnv *env, jobject self, int count, jobject a, jobject b, jobject c, jobject d)
{
	jobject given[] = { a, b, c, d };
	jobjectArray args = (*env)->NewObjectArray (env, count, (*env)->FindClass (env, "java/lang/Object"), NULL);
	for (int i = 0; i < count; i++)
		(*env)->SetObjectArrayElement (env, args, i, given[i]);
	return (*env)->CallStaticObjectMethod (env, runtime, dispatch, self, args);
}

static jobject object1 (JNIEnv *env, jobject self, jobject a) { return call (env, self, 1, a, NULL, NULL, NULL); }
static jobject object3 (JNIEnv *env, jobject self, jobject a, jobject b, jobject c) { return call (env, self, 3, a, b, c, NULL); }
static jobject object4 (JNIEnv *env, jobject self, jobject a, jobject b, jobject c, jobject d) { return call (env, self, 4, a, b, c, d); }
static void void1 (JNIEnv *env, jobject self, jobject a) { call (env, self, 1, a, NULL, NULL, NULL); }

static jboolean boolean1 (JNIEnv *env, jobject self, jobject a)
{
	jobject result = call (env, self, 1, a, NULL, NULL, NULL);
	return result != NULL && (*env)->CallBooleanMethod (env, result,
		(*env)->GetMethodID (env, (*env)->GetObjectClass (env, result), "booleanValue", "()Z"));
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass cls, jclass peer, jstring name, jstring signature)
{
	if (runtime == NULL) {
		runtime = (*env)->NewGlobalRef (env, cls);
		dispatch = (*env)->GetStaticMethodID (env, cls, "dispatch", "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
	}
	const char *n = (*env)->GetStringUTFChars (env, name, NULL);
	const char *s = (*env)->GetStringUTFChars (env, signature, NULL);
	const char *end = strchr (s, ')');
	int count = 0;
	for (const char *p = s; p < end; p++)
		count += *p == ';';
	void *trampoline = end[1] == 'V' ? (void *) void1 : end[1] == 'Z' ? (void *) boolean1
		: count == 1 ? (void *) object1 : count == 3 ? (void *) object3 : (void *) object4;
	JNINativeMethod method = { (char *) n, (char *) s, trampoline };
	(*env)->RegisterNatives (env, peer, &method, 1);
	(*env)->ReleaseStringUTFChars (env, name, n);
	(*env)->ReleaseStringUTFChars (env, signature, s);
}
