#!/usr/bin/env bash
# Puts the unpacked AARs on the class path and links the resources with Debian's aapt:
# each AAR's classes.jar (and libs/*.jar) goes into target/classes, which both the compile and the
# test class paths hold; aapt makes com.ralteria.mlite.R and the R class of each AAR with
# resources, and the resource package that Robolectric reads through
# com/android/tools/test_config.properties on the test class path.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_args=(-S "$base/src/main/res")
packages=()
for file in "$target"/aar/*.aar; do
  aar=${file%.aar}/
  [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
# Packages of the app whose files name R without an import get the same R class.
packages+=(app.mlite com.facebook.mig.lite.bottombutton com.facebook.mig.lite.bottomsheet
  com.facebook.mig.lite.list.template.large com.facebook.mig.lite.list.template.medium)
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra" \
  2>&1 | { grep -v 'nothing matches overlay file' || true; }
[ "${PIPESTATUS[0]}" = 0 ]

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.ralteria.mlite
PROPS
