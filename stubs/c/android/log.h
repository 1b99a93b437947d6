/* Stand-in for the Android NDK's <android/log.h>, which gomobile's JNI glue includes: on a
 * desktop JVM there is no Android log, so __android_log_print writes the message to stderr
 * and no log library is linked. */
#ifndef TELVARA_STUB_ANDROID_LOG_H
#define TELVARA_STUB_ANDROID_LOG_H

#include <stdarg.h>
#include <stdio.h>

enum {
	ANDROID_LOG_INFO = 4,
	ANDROID_LOG_FATAL = 7,
};

static inline int __android_log_print(int prio, const char *tag, const char *fmt, ...) {
	va_list ap;
	int n;
	va_start(ap, fmt);
	n = fprintf(stderr, "%c/%s: ", prio == ANDROID_LOG_FATAL ? 'F' : 'I', tag);
	n += vfprintf(stderr, fmt, ap);
	n += fprintf(stderr, "\n");
	va_end(ap);
	return n;
}

#endif
