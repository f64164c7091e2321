#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack each AAR in $1 into a folder of its own beside it and put
# its classes.jar's classes into the class folder $2.
set -euo pipefail
mkdir -p "$2"
for aar in "$1"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
done
