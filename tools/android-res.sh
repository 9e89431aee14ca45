#!/bin/bash
# Called by Maven (generate-sources) after maven-dependency-plugin copied the AARs into target/aars/{main,test}.
# 1. puts each AAR's classes.jar (+ libs/*.jar) on the class path by unzipping it into target/classes or target/test-classes
# 2. runs aapt over the app's and the AARs' res: R.java for the app and every AAR package, and a resources apk
# 3. writes com/android/tools/test_config.properties, which Robolectric reads from the test class path
set -euo pipefail
T=$1 PKG=$2
cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f $FW ] || { echo "need: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
# always start from scratch: stale Hilt/kapt output in target/classes breaks a second 'mvn test' without 'clean'
rm -rf "$T/classes" "$T/test-classes" "$T/kotlin-classes" "$T/generated-sources/kapt" "$T/kaptStubs"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/android"
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for a in "$T"/aars/$kind/*.aar; do
    [ $kind = test ] && [ -f "$T/aars/main/${a##*/}" ] && continue   # the test copy holds the main AARs too
    d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  done
  rm -f "$out/META-INF/MANIFEST.MF" "$out/module-info.class"
done
res=() pkgs=()
for a in "$T"/aars/main/*.aar; do
  d=${a%.aar}
  # aapt (v1) can't read material's <macro> nor constraintlayout's redefined android: attrs: their classes only
  case ${d##*/} in material-1.*|constraintlayout-2.*) continue;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  # aapt (v1) does not know aapt2's <id name=".."/> shorthand; Debian's framework-res (API 29) lacks android:lStar (API 31)
  sed -i -E -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"/d' "$d"/res/values*/*.xml 2>/dev/null || true
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && [ -s "$d/R.txt" ] && pkgs+=("$p")
done
rm -rf "$T/generated-sources/r"/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I $FW \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$T/android/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/android/resources.ap_
android_custom_package=$PKG
PROPS
