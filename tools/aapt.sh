#!/bin/sh
# Build step run by Maven at generate-sources: unpacks the AARs, puts their classes on the class
# paths (main AARs into target/classes, androidx.test ones into target/test-libs), makes R with
# Debian's aapt and writes the test_config.properties that Robolectric reads.
set -e
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-libs $T/generated-sources/r $T/test-config/com/android/tools
for f in $T/aar-files/*.aar $T/test-aar-files/*.aar; do
  [ -f "$f" ] || continue
  n=$T/aar/$(basename "$f" .aar)
  mkdir -p "$n"
  unzip -qo "$f" -d "$n"
  case $f in *test-aar-files*) d=$T/test-libs ;; *) d=$T/classes ;; esac
  if [ -f "$n/classes.jar" ]; then unzip -qo "$n/classes.jar" -d "$d" -x 'META-INF/*'; fi
done
S=''
P=''
for n in $T/aar/*; do
  case $n in *androidx.test*) continue ;; esac
  if [ -d "$n/res" ]; then
    S="$S -S $n/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$n/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -A src/main/assets -I "$1" -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${P#:}"
B=$(pwd)
printf 'android_custom_package=com.zenrenex.app\nandroid_merged_manifest=%s/src/main/AndroidManifest.xml\nandroid_resource_apk=%s/%s/resources.ap_\n' \
  "$B" "$B" "$T" > $T/test-config/com/android/tools/test_config.properties
