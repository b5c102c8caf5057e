#!/bin/bash
# Run by Maven (phase generate-sources): builds the stand-in JNI library stubs/zues into target/native.
set -euo pipefail
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
T=${1:-target}; mkdir -p "$T/native"
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" stubs/zues/zues.c -o "$T/native/libzues.so"
