/* The app's native library: MyAppControl.stringFromJNI() returns the backend's base URL.
 * BASE_URL is a build setting (pom property backend.url). */
#include <jni.h>

#ifndef BASE_URL
#define BASE_URL "http://127.0.0.1:8089/"
#endif

JNIEXPORT jstring JNICALL
Java_com_Prinetra_Photo_Frame_Collection_AirplanePhotoFrame_MyAppControl_stringFromJNI(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, BASE_URL);
}
