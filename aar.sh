#!/bin/sh
# Unpacks the support library AARs onto the class path and makes R with Debian's aapt (run from target/).
set -e
S=""; P=""
for a in dependency/*.aar; do
  d=aar/$(basename "$a" .aar); mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] && S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
mkdir -p gen
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res $S -A ../src/main/assets \
  -J gen -F app.ap_ --extra-packages "${P#:}"
