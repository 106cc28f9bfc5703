#!/usr/bin/env bash
# Starts the backend stand-in, then the app in Robolectric through its launcher intent, with a
# device position and a 720x1280 screen; screenshots of each screen go to target/screens/.
#   bash run.sh [SCRIPT]     SCRIPT: user actions, one a line (see src/test/java/host/AppLauncher.java)
set -euo pipefail
cd "$(dirname "$0")"
PORT=${PORT:-18080}
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
rm -rf target/screens
java -cp "target/classes:$(cat target/cp.txt)" backend.BackendServer "$PORT" stubs/backend/seed.json &
BACKEND=$!
trap 'kill $BACKEND 2>/dev/null' EXIT
sleep 1
SCRIPT=${1:-}
[ -n "$SCRIPT" ] && SCRIPT=$(realpath "$SCRIPT")
mvn -B -q surefire:test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
  -Dytlogistics.api.url="http://127.0.0.1:$PORT/" -Dscript="$SCRIPT"
ls target/screens
