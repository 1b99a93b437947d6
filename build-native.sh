#!/usr/bin/env bash
# Generates the binding with gobind and builds the Go side into target/native/libgojni.so for
# this machine's JVM, plus the stand-in server and gateway into target/bin. Maven runs it in
# generate-sources; JAVA_HOME names the JDK in use.
set -euo pipefail
cd "$(dirname "$0")"
root=$PWD
out=target/gobind
rm -rf "$out" target/generated-sources/gobind
go tool gobind -lang=go,java -outdir="$out" ./telvara

# gobind's glue is named for Android only; give it names that build here, and drop the
# Android log library (stubs/c/android/log.h writes to stderr instead). The JDK's jni.h types
# AttachCurrentThread's env as void**, where Android's has JNIEnv**, hence the -Wno below.
cd "$out/src/gobind"
for f in *_android.go *_android.c; do mv "$f" "${f/_android./_jni.}"; done
sed -i '/#cgo LDFLAGS: -llog/d' *.go
cd "$root"

# Only gobind's runtime classes are compiled; the binding's own classes are src/main/java.
mkdir -p target/generated-sources/gobind
cp -r "$out/java/go" target/generated-sources/gobind/

java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
export CGO_ENABLED=1
export CGO_CFLAGS="-I$java_home/include -I$java_home/include/linux -I$root/stubs/c -D__GOBIND_ANDROID__ -Wno-incompatible-pointer-types"
go build -buildmode=c-shared -o target/native/libgojni.so "./$out/src/gobind"

# The stand-ins that the tests and the README start.
go build -o target/bin/ ./stubs/...
