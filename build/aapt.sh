#!/usr/bin/env bash
# Makes R.java (the app's package and each AAR's) and the resource apk Robolectric loads, with Debian's aapt:
# src/main/res first, then every unpacked AAR's res/ as an overlay.
set -euo pipefail
out=${1:-target}
cd "$(dirname "$0")/.."
args=(-S src/main/res)
packages=()
for aar in "$out"/aar-files/*/; do
    [ -d "$aar/res" ] && args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$out/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -J "$out/generated-sources/r" -F "$out/resources.ap_"
