#!/usr/bin/env bash
# Called by the build (generate-sources): unpacks the AARs that Maven copied, puts their jars on the
# class folders, runs Debian's aapt for R and the resource package, and writes Robolectric's config.
# Usage: android-res.sh <target dir> <project dir>
set -e
t=$1; base=$2
unpack() { # <aar folder> <class folder> <list file>
  rm -f "$t/$3.tmp"
  for a in "$1"/*.aar; do
    # the test folder gets the compile AARs too (copy-dependencies takes every scope up to test): those are unpacked for main only
    [ -f "$a" ] && ! { [ "$1" != "$t/aars" ] && [ -f "$t/aars/$(basename "$a")" ]; } || continue
    d=$t/aar-unpacked/$(basename "$a" .aar)
    if [ ! -d "$d" ]; then
      mkdir -p "$d"; unzip -qo "$a" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; }; done
    fi
    echo "$d" >> "$t/$3.tmp"
  done
  touch "$t/$3.tmp"; mv "$t/$3.tmp" "$t/$3"
}
mkdir -p "$t/classes" "$t/test-classes"
unpack "$t/aars" "$t/classes" aar-main.txt
unpack "$t/test-aars" "$t/test-classes" aar-test.txt
pkgs=''; res=()
for d in $(cat "$t/aar-main.txt"); do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  pkgs=$pkgs${pkgs:+:}$p
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" \
  --extra-packages "$pkgs" -J "$t/generated-sources/r" -F "$t/resources.ap_"
mkdir -p "$t/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.bravevik.bravevik\n' \
  "$t/resources.ap_" "$base/src/main/AndroidManifest.xml" > "$t/test-classes/com/android/tools/test_config.properties"
