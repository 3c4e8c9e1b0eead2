/*
 * Stand-in for the game's native library (libcocos2dcpp.so), which is not part of this project:
 * each native of AppActivity writes its own name to the Android log under the tag "cocos2dcpp",
 * where the game would react.
 */
#include <jni.h>

static void log_name(JNIEnv *env, const char *name)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i",
			"(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info,
			(*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, name));
}

#define GAME_NATIVE(name) \
	JNIEXPORT void JNICALL Java_com_team_we_game_shootme_AppActivity_##name(JNIEnv *env, jclass cls) \
	{ \
		log_name(env, #name); \
	}

GAME_NATIVE(gameStart)
GAME_NATIVE(payFailed)
GAME_NATIVE(paySucceed)
GAME_NATIVE(shareSucceed)
GAME_NATIVE(shareFailed)
