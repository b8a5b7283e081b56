#!/usr/bin/env bash
# The start command: builds the app and runs it in Robolectric from the manifest's launcher, once per
# node type given, on the simulated node of that type (build/start/StartApp.java). It accepts the
# conditions, answers the store dialog, reaches Main, prints the texts of each screen it passes and
# writes a screenshot of Main to target/start/main-NODE_TYPE.png. The JVM gets surefire's argLine
# from pom.xml (with --add-opens java.base/java.io=ALL-UNNAMED).
# Usage: build/start.sh NODE_TYPE [NODE_TYPE...]     e.g. build/start.sh LS_G6_VW
set -euo pipefail
cd "$(dirname "$0")/.."
if [ $# -eq 0 ]; then
  echo "usage: build/start.sh NODE_TYPE [NODE_TYPE...]   (e.g. LS_G6_VW)" >&2
  exit 2
fi
nodes=$(IFS=,; echo "$*")
mvn -B -q test -Dtest=StartApp -Dstart.nodes="$nodes" -Dsurefire.failIfNoSpecifiedTests=false
