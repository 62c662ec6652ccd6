#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar and target/aarx, then makes R (the app's and each
# library's) and the resource APK from src/main/res and the res/ of the AARs in target/aar.
set -euo pipefail
cd "$(dirname "$0")/.."
for f in target/aar/*.aar target/aarx/*.aar; do
    d="${f%.aar}"
    [ -d "$d" ] || unzip -q -o "$f" -d "$d"
done
args=() pkgs=()
for d in target/aar/*/; do
    [ -d "$d/res" ] && args+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
mkdir -p target/generated-sources/r
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${args[@]}" \
    -I "$1" -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$extra"
# The app's own Manifest.permission class is in src/main/java.
rm -f target/generated-sources/r/com/renvovia/app/Manifest.java
