/*
 * A stand-in for the native library "credentials", which the project loads and does not hold: it hands
 * id.co.obrolia.base.BaseConfig, com.peldavik.commons.core.config.BaseConfig and the forum's
 * CredentialsConfig their settings (server addresses, client ids, keys). Here each function returns the
 * Java system property "credentials.NAME" (stubs/credentials/credentials.properties sets them, for this
 * machine), or "" where none is set. It decodes nothing and holds no secret. The build compiles it
 * (tools/build.py native) into target/native/libcredentials.so.
 */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name) {
    char key[128] = "credentials.";
    int i = 12;
    while (*name && i < 127) key[i++] = *name++;
    key[i] = 0;
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, key),
                                                    (*env)->NewStringUTF(env, ""));
}

#define SETTING(owner, name) \
    JNIEXPORT jstring JNICALL Java_##owner##_##name(JNIEnv *env, jclass owner) { return setting(env, #name); }

SETTING(id_co_obrolia_base_BaseConfig, auth0ApiUrl)
SETTING(id_co_obrolia_base_BaseConfig, auth0Url)
SETTING(id_co_obrolia_base_BaseConfig, auth0Domain)
SETTING(id_co_obrolia_base_BaseConfig, auth0ClientId)
SETTING(id_co_obrolia_base_BaseConfig, auth0KeyRole)
SETTING(id_co_obrolia_base_BaseConfig, auth0KeyFirstSignUp)
SETTING(id_co_obrolia_base_BaseConfig, auth0KeyFirstSignUpSocialMedia)
SETTING(id_co_obrolia_base_BaseConfig, secretKeyAES128)
SETTING(id_co_obrolia_base_BaseConfig, secretKeyAES256DeviceInfo)
SETTING(id_co_obrolia_base_BaseConfig, ivParameterAES128)
SETTING(id_co_obrolia_base_BaseConfig, ivParameterAES256DeviceInfo)
SETTING(id_co_obrolia_base_BaseConfig, prefixDeviceInfo)
SETTING(id_co_obrolia_base_BaseConfig, boosterScc1)
SETTING(id_co_obrolia_base_BaseConfig, boosterScc2)
SETTING(id_co_obrolia_base_BaseConfig, newRelicTokenRelease)
SETTING(id_co_obrolia_base_BaseConfig, testAja)
SETTING(id_co_obrolia_base_BaseConfig, deviceBrandJni)
SETTING(id_co_obrolia_base_BaseConfig, storeNameJni)
SETTING(id_co_obrolia_base_BaseConfig, usernameStage)
SETTING(id_co_obrolia_base_BaseConfig, passwordStage)
SETTING(id_co_obrolia_base_BaseConfig, adjustApiKey)
SETTING(id_co_obrolia_base_BaseConfig, adsArticleTop)
SETTING(id_co_obrolia_base_BaseConfig, adsArticleBottom)
SETTING(id_co_obrolia_base_BaseConfig, youtubeApiKey)
SETTING(id_co_obrolia_base_BaseConfig, fingerprintSSLProduction)
SETTING(id_co_obrolia_base_BaseConfig, fingerprintSSLPreproduction)
SETTING(id_co_obrolia_base_BaseConfig, desIvSharedPreference)
SETTING(id_co_obrolia_base_BaseConfig, desKeySharedPreference)
SETTING(id_co_obrolia_base_BaseConfig, desIvPin)
SETTING(id_co_obrolia_base_BaseConfig, desKeyReferral)
SETTING(id_co_obrolia_base_BaseConfig, desKeyPin)
SETTING(id_co_obrolia_base_BaseConfig, desIvReferral)
SETTING(id_co_obrolia_base_BaseConfig, newRelicTokenDebug)
SETTING(id_co_obrolia_base_BaseConfig, authV2ClientId)
SETTING(id_co_obrolia_base_BaseConfig, authV2Scope)
SETTING(id_co_obrolia_base_BaseConfig, appCenterId)

SETTING(com_peldavik_commons_core_config_BaseConfig, encryptionSecretKey)
SETTING(com_peldavik_commons_core_config_BaseConfig, encryptionSecretKeySalt)
SETTING(com_peldavik_commons_core_config_BaseConfig, encryptionCallSalt1)
SETTING(com_peldavik_commons_core_config_BaseConfig, encryptionCallSalt2)
SETTING(com_peldavik_commons_core_config_BaseConfig, desKeySharedPreferenceCommon)
SETTING(com_peldavik_commons_core_config_BaseConfig, desIvSharedPreferenceCommon)
SETTING(com_peldavik_commons_core_config_BaseConfig, storeNameJni)
SETTING(com_peldavik_commons_core_config_BaseConfig, peldavikChatAppIdDebug)
SETTING(com_peldavik_commons_core_config_BaseConfig, peldavikChatAppIdRelease)
SETTING(com_peldavik_commons_core_config_BaseConfig, peldavikChatUserIdDebug)
SETTING(com_peldavik_commons_core_config_BaseConfig, peldavikChatUserIdRelease)

SETTING(com_peldavik_forum_app_infrastructures_encryption_CredentialsConfig, desKeySharedPreferenceForum)
SETTING(com_peldavik_forum_app_infrastructures_encryption_CredentialsConfig, desIvSharedPreferenceForum)

SETTING(com_peldavik_chat_app_misc_BaseConfig, storeNameJni)
SETTING(com_peldavik_chat_app_misc_BaseConfig, desKeySharedPreferenceChat)
SETTING(com_peldavik_chat_app_misc_BaseConfig, desIvSharedPreferenceChat)
SETTING(com_peldavik_chat_app_misc_BaseConfig, encrypterSecretKey)
SETTING(com_peldavik_chat_app_misc_BaseConfig, encrypterSecretKeySalt)
SETTING(com_peldavik_chat_app_misc_BaseConfig, encrypterCallSalt1)
SETTING(com_peldavik_chat_app_misc_BaseConfig, encrypterCallSalt2)
