#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin has copied the AARs
# into target/aar/main (compile scope) and target/aar/test (test-only scope).
#  1. puts each AAR's classes.jar on the class path (unzipped into target/classes or target/test-classes)
#  2. compiles the resources with Debian's aapt against framework-res.apk: R.java for the app and for
#     every AAR package with a non-empty R.txt, and a resource APK with the manifest, resources and assets
#  3. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail

BASEDIR=${1:?basedir}
TARGET=${2:?build directory}
PKG=${3:?app package}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$TARGET/classes" "$TARGET/test-classes/com/android/tools" "$TARGET/generated-sources/r"

res_args=(-S "$BASEDIR/src/main/res")
extra=()
for f in "$TARGET"/aar/main/*.aar "$TARGET"/aar/test/*.aar; do
  [ -f "$f" ] || continue
  rm -rf "${f%.aar}" && unzip -q -o "$f" -d "${f%.aar}"
done
for aar in "$TARGET"/aar/main/*/; do
  if [ -f "$aar/classes.jar" ]; then unzip -q -o "$aar/classes.jar" -d "$TARGET/classes"; fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res_args+=(-S "$aar/res"); fi
  if [ -s "$aar/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)")
  fi
done
for aar in "$TARGET"/aar/test/*/; do
  if [ -f "$aar/classes.jar" ]; then unzip -q -o "$aar/classes.jar" -d "$TARGET/test-classes"; fi
done

extra_pkgs=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd:)
APK="$TARGET/resources.ap_"
rm -f "$APK"
aapt package -f -m --auto-add-overlay -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" "${res_args[@]}" -A "$BASEDIR/src/main/assets" \
  -J "$TARGET/generated-sources/r" -F "$APK" \
  ${extra_pkgs:+--extra-packages "$extra_pkgs"}

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$PKG
PROPS
