/*
 * Stand-in for the native library aafParse that AAFParseJNI loads. It does not read AAF files:
 * in place of one it reads a plain-text file holding one slot name per line (blank lines are no
 * slots). The build compiles it with gcc into target/native/libaafParse.so.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static char **slotNames = NULL;
static int slotCount = 0;

static void forgetSlots(void)
{
	int i;
	for (i = 0; i < slotCount; i++)
		free(slotNames[i]);
	free(slotNames);
	slotNames = NULL;
	slotCount = 0;
}

/* reads the slot names of the file; 0 when read, 1 when the file can't be opened */
JNIEXPORT jint JNICALL Java_com_soldanor_util_AAFParseJNI_open(JNIEnv *env, jobject obj, jstring aafname)
{
	const char *path = (*env)->GetStringUTFChars(env, aafname, NULL);
	FILE *in = fopen(path, "r");
	char line[4096];

	(*env)->ReleaseStringUTFChars(env, aafname, path);
	forgetSlots();
	if (in == NULL)
		return 1;
	while (fgets(line, sizeof(line), in) != NULL)
	{
		line[strcspn(line, "\r\n")] = '\0';
		if (line[0] == '\0')
			continue;
		slotNames = realloc(slotNames, (slotCount + 1) * sizeof(char *));
		slotNames[slotCount++] = strdup(line);
	}
	fclose(in);
	return 0;
}

JNIEXPORT jint JNICALL Java_com_soldanor_util_AAFParseJNI_getSlotCount(JNIEnv *env, jobject obj)
{
	return slotCount;
}

/* null for an index outside 0..count-1 */
JNIEXPORT jstring JNICALL Java_com_soldanor_util_AAFParseJNI_getSlotName(JNIEnv *env, jobject obj, jint index)
{
	if (index < 0 || index >= slotCount)
		return NULL;
	return (*env)->NewStringUTF(env, slotNames[index]);
}

JNIEXPORT jint JNICALL Java_com_soldanor_util_AAFParseJNI_close(JNIEnv *env, jobject obj)
{
	forgetSlots();
	return 0;
}
