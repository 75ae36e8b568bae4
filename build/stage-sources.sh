#!/usr/bin/env bash
# Copies src/main/java to target/staged-sources, less the first-commit files that the pom's
# build.pending property lists as not yet in the build; both compilers read the copy.
set -euo pipefail
base=$1 target=$2
staged=$target/staged-sources
rm -rf "$staged"; mkdir -p "$staged"
cp -a "$base/src/main/java/." "$staged/"
for file in ${3:-}; do rm -f "$staged/$file"; done
