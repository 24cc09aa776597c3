#!/usr/bin/env bash
# Unpacks the AAR libraries (classes into target/classes, res for aapt) and makes R with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar $T/generated-sources/r
if [ "$(ls -l $T/aars)" != "$(cat $T/aar/.done 2>/dev/null)" ]; then
  rm -rf $T/aar/*
  for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    d=$T/aar/$name
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d $T/classes; fi
    done
    if [ -d "$d/res" ]; then python3 build/fix-aar-res.py "$d/res"; fi
  done
  ls -l $T/aars > $T/aar/.done
fi
args=()
pkgs=()
for d in $T/aar/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); pkgs+=("$pkg"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${args[@]}" -I $FRAMEWORK --extra-packages "$extra" -F $T/resources.ap_ \
  $( [ -d src/main/assets ] && echo -A src/main/assets )
# android:lStar (API 31) was taken out of ColorStateListItem for aapt: its index reads the app's lStar
grep -rl 'int ColorStateListItem_lStar' $T/generated-sources/r | xargs -r sed -i \
  's/^\(\s*public static final int \)ColorStateListItem_lStar\( = [0-9]*;\)/&\n\1ColorStateListItem_android_lStar\2/'
