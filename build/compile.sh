#!/usr/bin/env bash
# Developer build: resources, R and bindings (build/prepare.py), then Maven's compile and test-compile, one build at a time.
# Extra arguments go to Maven, e.g. `bash build/compile.sh test -Dtest=SplashTest`.
cd "$(dirname "$0")/.." || exit 1
exec flock /tmp/artimind-build.lock bash -c 'python3 build/prepare.py && mvn -q -B ${@:-test-compile}' _ "$@"
