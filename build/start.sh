#!/usr/bin/env bash
# The start (README): LauncherActivity under Robolectric; native graphics (pictures) only where it loads.
cd "$(dirname "$0")/.."
mode=()
[ "$(uname -m)" = x86_64 ] && mode=(-Drobolectric.graphicsMode=NATIVE)
exec mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "${mode[@]}" "$@"
