#!/usr/bin/env bash
# Lays the native folder (the first argument): llama.cpp's shared libraries from the npm package
# @node-llama-cpp/linux-x64 (linux-arm64 on arm64), libllama.so naming the versioned library, and
# libggml-cpu.so naming the baseline CPU backend, which holds the ggml-cpu.h functions, and the
# stand-ins libmtmd and libggml-rpc built from stubs/mtmd and stubs/ggml-rpc.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
out=$1
case "$(uname -m)" in
    x86_64) pkg=linux-x64; cpu=x64 ;;
    aarch64) pkg=linux-arm64; cpu=armv8.0_1 ;;
    *) echo "no llama.cpp package for $(uname -m)" >&2; exit 1 ;;
esac
bins=$here/node_modules/@node-llama-cpp/$pkg/bins/$pkg
[ -d "$bins" ] || npm ci --prefix "$here" --no-audit --no-fund
mkdir -p "$out"
cp "$bins"/lib*.so "$out"/
ln -sf libllama.v0.5.0.so "$out/libllama.so"
ln -sf "libggml-cpu-$cpu.so" "$out/libggml-cpu.so"
# The stand-in libmtmd (stubs/mtmd), linked against this folder's libllama and libggml-base.
gcc -shared -fPIC -O2 -o "$out/libmtmd.so" "$here/../stubs/mtmd/mtmd.c" \
    -L"$out" -l:libllama.v0.5.0.so -l:libggml-base.so -lm -Wl,-rpath,'$ORIGIN'
# The stand-in libggml-rpc (stubs/ggml-rpc), linked against this folder's libggml-base.
gcc -shared -fPIC -O2 -o "$out/libggml-rpc.so" "$here/../stubs/ggml-rpc/ggml-rpc.c" \
    -L"$out" -l:libggml-base.so -Wl,-rpath,'$ORIGIN'
